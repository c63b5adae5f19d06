/*
 * Tests ServicesManagerImpl over the initialisation manager of the test Application, with managers
 * reset before each test. request() asks for services and idles the main looper so the callback
 * runs, and mAnswers records each callback as "ready" or "error" with its code.
 */
package com.brilabex.maps.uikit.viewmodels.common.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brilabex.maps.uikit.viewmodels.Managers;
import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManagerImpl;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.context.BrilabexContext.OnInitListener.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesManagerTest {
	/**
	 * Comparing this with a one-element list shows that exactly one callback arrived.
	 */
	private final List<String> mAnswers = new ArrayList<>();
	private final ServicesManager.ServicesCallback mCallback = new ServicesManager.ServicesCallback() {
		@Override
		public void onServicesReady() {
			mAnswers.add("ready");
		}

		@Override
		public void onServicesError(int errorCode) {
			mAnswers.add("error " + errorCode);
		}
	};

	@Before
	public void reset() throws Exception {
		Managers.reset();
	}

	private void request() {
		Application app = ApplicationProvider.getApplicationContext();
		// getInstance keeps a singleton, which the @Before reset clears so that each test builds a
		// new one.
		ServicesManagerImpl.getInstance(SdkInitializationManagerImpl.getInstance(app)).requestServices(mCallback);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theAppsStartReportsTheEnginesRefusalOfItsSettings() {
		request();
		// Without TestEngine.initialised, the engine refuses its settings, and that result is
		// passed on as the error code.
		assertEquals(List.of("error " + Result.ApiKeyVerificationFailed), mAnswers);
	}

	@Test
	public void behindTheLicenceCheckTheServicesAreReady() throws Exception {
		TestEngine.initialised();
		request();
		assertEquals(List.of("ready"), mAnswers);
	}
}
