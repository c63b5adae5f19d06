/*
 * Checks OnlineManager's sign-in paths through the sequence of statuses its listener receives. An
 * anonymous session needs network access to be enabled first; account and Google sign-in are
 * refused with AuthenticationInvalid.
 */
package com.brilabex.sdk.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.online.OnlineManager.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineManagerTest {
	/**
	 * Status values are recorded as integers in arrival order, so the expected lists compare
	 * Status constants directly.
	 */
	private final List<Integer> mStatuses = new ArrayList<>();
	private OnlineManager mOnline;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		mOnline = OnlineManagerProvider.getInstance().get();
		mOnline.addOnlineStatusListener(mStatuses::add);
	}

	@Test
	public void signInWithoutAccountOpensASessionOnlyWithNetworkAccess() {
		// Before any sign-in attempt the status is Unknown.
		assertEquals(Status.Unknown, mOnline.getOnlineStatus());
		// Without network access only Disconnected is sent and no session is created.
		mOnline.authenticateWithoutAccount();
		assertEquals(List.of(Status.Disconnected), mStatuses);

		mOnline.enableNetworkAccess(true);
		mOnline.authenticateWithoutAccount();
		// With network access the statuses run from Disconnected through ConnectedWithoutSession
		// and CreatingSession to Connected.
		assertEquals(List.of(Status.Disconnected, Status.ConnectedWithoutSession, Status.CreatingSession, Status.Connected), mStatuses);
		assertEquals(Status.Connected, mOnline.getOnlineStatus());
		assertNotNull(mOnline.getAccessToken());
		// An anonymous session has an access token but does not count as signed in with an
		// account.
		assertFalse(mOnline.isAuthenticatedWithAccount());

		// Resetting drops the token and returns to connected without a session.
		mOnline.resetAuthentication();
		assertEquals(Status.ConnectedWithoutSession, mOnline.getOnlineStatus());
		assertNull(mOnline.getAccessToken());

		mOnline.enableOnlineMapStreaming(true);
		assertTrue(mOnline.isOnlineMapStreamingEnabled());
	}

	@Test
	public void signInWithAnAccountIsRefusedForNoAccountExists() {
		mOnline.enableNetworkAccess(true);
		// Drops the statuses from enabling network access so only the two sign-in attempts are
		// compared.
		mStatuses.clear();
		mOnline.authenticateWithBrilabexAccount("driver@example.com", "secret");
		mOnline.authenticateWithGoogleToken("google-token");
		// Each attempt sends CreatingSession followed by AuthenticationInvalid, and neither leaves
		// an account sign-in or a token behind.
		assertEquals(List.of(Status.CreatingSession, Status.AuthenticationInvalid, Status.CreatingSession, Status.AuthenticationInvalid), mStatuses);
		assertFalse(mOnline.isAuthenticatedWithAccount());
		assertNull(mOnline.getAccessToken());
	}
}
