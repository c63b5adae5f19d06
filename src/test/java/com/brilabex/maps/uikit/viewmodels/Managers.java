package com.brilabex.maps.uikit.viewmodels;

import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManagerImpl;
import com.brilabex.sdk.TestEngine;

import org.robolectric.util.ReflectionHelpers;

/** Test support: the managers are singletons that outlive a test in Robolectric's sandbox, like the SDK's. */
public final class Managers {
	private Managers() {
	}

	/** Forgets the managers' singletons and the SDK's; the engine is then not initialised. */
	public static void reset() throws ClassNotFoundException {
		TestEngine.reset();
		for (Class<?> singleton : new Class<?>[]{SdkInitializationManagerImpl.class, ServicesManagerImpl.class,
				PositionManagerClientImpl.class, SoundManagerImpl.class}) {
			ReflectionHelpers.setStaticField(singleton, "sInstance", null);
		}
	}
}
