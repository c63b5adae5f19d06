package com.brilabex.stubs;

import com.brilabex.sdk.diagnostics.LogConnector.LogLevel;
import com.brilabex.sdk.online.OnlineManager;
import com.brilabex.sdk.online.OnlineManager.Status;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.UUID;

/**
 * Stands in for the native engine's online services.
 * The sign-in service is plain: it knows no accounts, so every sign-in with an account (Google, Facebook or
 * Brilabex) is refused (AuthenticationInvalid), while a sign-in without account opens a session with a new access
 * token. Nothing goes anywhere without network access, which starts disabled (status Unknown). Each call reports
 * through onStatusChanged the status it leads to.
 */
@Implements(className = "com.brilabex.sdk.online.OnlineManager", isInAndroidSdk = false)
public class ShadowOnlineManager {
	@RealObject
	private OnlineManager mReal;
	private int mStatus = Status.Unknown;
	private boolean mNetwork;
	private String mAccessToken;
	private boolean mStreaming;

	@Implementation
	protected void EnableNetworkAccess(boolean enabled) {
		mNetwork = enabled;
		status(!enabled ? Status.Disconnected : mAccessToken != null ? Status.Connected : Status.ConnectedWithoutSession);
	}

	@Implementation
	protected int GetOnlineStatus() {
		return mStatus;
	}

	@Implementation
	protected void AuthenticateWithGoogleToken(String authToken) {
		signInWithAccount();
	}

	@Implementation
	protected void AuthenticateWithFacebookToken(String authToken) {
		signInWithAccount();
	}

	@Implementation
	protected void AuthenticateWithBrilabexAccount(String email, String password) {
		signInWithAccount();
	}

	@Implementation
	protected void AuthenticateWithoutAccount() {
		if (!mNetwork) {
			status(Status.Disconnected);
			return;
		}
		status(Status.CreatingSession);
		mAccessToken = UUID.randomUUID().toString();
		status(Status.Connected);
	}

	@Implementation
	protected void ResetAuthentication() {
		mAccessToken = null;
		status(mNetwork ? Status.ConnectedWithoutSession : Status.Disconnected);
	}

	@Implementation
	protected boolean IsAuthenticatedWithAccount() {
		// No account exists, so no sign-in with an account has ever succeeded.
		return false;
	}

	@Implementation
	protected void EnableOnlineMapStreaming(boolean enable) {
		mStreaming = enable;
	}

	@Implementation
	protected boolean IsOnlineMapStreamingEnabled() {
		return mStreaming;
	}

	@Implementation
	protected String GetAccessToken() {
		return mAccessToken;
	}

	@Implementation
	protected void SetOnlineServicesTimeout(int milliseconds, int minLowSpeed) {
		ShadowLogConnector.write(LogLevel.Info, "Online services timeout " + milliseconds + " ms, low speed " + minLowSpeed);
	}

	private void signInWithAccount() {
		if (!mNetwork) {
			status(Status.Disconnected);
			return;
		}
		status(Status.CreatingSession);
		mAccessToken = null;
		status(Status.AuthenticationInvalid);
	}

	private void status(int status) {
		mStatus = status;
		ReflectionHelpers.callInstanceMethod(mReal, "onStatusChanged", ClassParameter.from(int.class, status));
	}
}
