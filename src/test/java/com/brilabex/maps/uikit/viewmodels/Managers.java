/*
 * Returns the test process to a state in which no manager exists yet: TestEngine.reset drops the
 * SDK's state, and reflection clears the static sInstance of four manager classes so the next
 * getInstance builds a fresh one. The route demonstration client and search client are single
 * instances, so they are reset in place: the demonstration is stopped and gets a new STOPPED
 * state, and the search listeners and last answer are dropped.
 */
package com.brilabex.maps.uikit.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManagerImpl;
import com.brilabex.sdk.TestEngine;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Test support: the managers are singletons that outlive a test in Robolectric's sandbox, like the SDK's. */
public final class Managers {
	private Managers() {
	}

	/** Forgets the managers' singletons and the SDK's; the engine is then not initialised. */
	public static void reset() throws ClassNotFoundException {
		// Runs first; callers then call TestEngine.initialised if the test needs a started engine.
		TestEngine.reset();
		for (Class<?> singleton : new Class<?>[]{SdkInitializationManagerImpl.class, ServicesManagerImpl.class,
				PositionManagerClientImpl.class, SoundManagerImpl.class}) {
			ReflectionHelpers.setStaticField(singleton, "sInstance", null);
		}
		// The demonstration is stopped before its state is replaced, and the new LiveData carries
		// none of the earlier test's observers.
		RouteDemonstrationManagerClientImpl.INSTANCE.stopDemonstration();
		ReflectionHelpers.setStaticField(RouteDemonstrationManagerClientImpl.class, "state",
				new MutableLiveData<>(RouteDemonstrationManagerClient.DemonstrationState.STOPPED));
		// The listener list belongs to INSTANCE, so it is emptied in place rather than replaced.
		ReflectionHelpers.<List<?>>getField(SearchManagerClientImpl.INSTANCE, "listeners").clear();
		ReflectionHelpers.setStaticField(SearchManagerClientImpl.class, "lastAnswer", null);
	}
}
