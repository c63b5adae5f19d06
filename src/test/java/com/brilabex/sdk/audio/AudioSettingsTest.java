/*
 * Pairs every no-argument getter of AudioSettings with the setter of the same name by reflection,
 * so a new setting is covered without new test code. For each getter the test reads the default,
 * writes a value through the setter and reads it back through getInstance.
 */
package com.brilabex.sdk.audio;

import static org.junit.Assert.assertEquals;

import com.brilabex.sdk.TestEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudioSettingsTest {
	@Before
	public void initialise() throws ClassNotFoundException {
		TestEngine.initialised();
	}

	@Test
	public void everyGetterAnswersWhatItsSetterStored() throws Exception {
		AudioSettings settings = AudioSettings.getInstance();
		Map<Class<?>, Object[]> values = Map.of(String.class, new Object[]{null, "beep.ogg"}, int.class, new Object[]{0, 2},
				double.class, new Object[]{0d, 45.5}, boolean.class, new Object[]{false, true});
		int checked = 0;
		for (Method getter : AudioSettings.class.getDeclaredMethods()) {
			if (!getter.getName().startsWith("get") || getter.getParameterCount() > 0 || getter.getName().equals("getInstance")) {
				continue;
			}
			// The getter's return type picks its pair: the expected default, then the value to
			// set. A getter of any other type finds no entry and fails the test.
			Object[] unsetAndSet = values.get(getter.getReturnType());
			assertEquals(getter.getName(), unsetAndSet[0], getter.invoke(settings));
			// The setter's name comes from replacing the leading g, so getX becomes setX, taking
			// the getter's return type.
			AudioSettings.class.getMethod("s" + getter.getName().substring(1), getter.getReturnType()).invoke(settings, unsetAndSet[1]);
			assertEquals(getter.getName(), unsetAndSet[1], getter.invoke(AudioSettings.getInstance()));
			checked++;
		}
		// The count fails the test whenever a getter is added or removed.
		assertEquals(30, checked);
	}
}
