package com.brilabex.stubs;

import org.robolectric.internal.ShadowProvider;
import org.robolectric.internal.ClassTracker;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the native engine's stand-in: Robolectric calls reset() after each test, which clears the stand-in's
 * static state. The shadows themselves are registered in robolectric.properties.
 */
public class StubsShadowProvider implements ShadowProvider {
	private static final List<Runnable> RESETTERS = new CopyOnWriteArrayList<>();

	/**
	 * A stand-in class with static state registers its reset once, from its static initializer.
	 */
	public static void onReset(Runnable resetter) {
		RESETTERS.add(resetter);
	}

	@Override
	public void reset(ClassTracker classTracker) {
		for (Runnable resetter : RESETTERS) {
			resetter.run();
		}
	}

	@Override
	public String[] getProvidedPackageNames() {
		return new String[0];
	}

	@Override
	public Collection<Map.Entry<String, String>> getShadows() {
		return Collections.emptyList();
	}
}
