/*
 * Holds an FPS mode and a target frame rate in public final fields, with INVALID as a shared
 * instance and toString for readable output.
 */
package com.brilabex.sdk.map.fps;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Utility class to configure the Map's Frames Per Second.
 */
public final class FpsConfig {
	public final float targetFps;
	public final int mode;

	/**
	 * Mode 0 (BALANCED) with a target of 0 fps.
	 */
	public final static FpsConfig INVALID = new FpsConfig(0, 0);


	/**
	 * Class for manual FPS configuration.
	 */
	public FpsConfig(@FpsMode int fpsMode, float fps) {
		this.targetFps = fps;
		this.mode = fpsMode;
	}

	@Retention(RetentionPolicy.CLASS)
	@IntDef({
		FpsMode.BALANCED,
		FpsMode.PERFORMANCE
	})
	public @interface FpsMode {
		int BALANCED = 0;
		int PERFORMANCE = 1;
	}

	@Override
	public String toString() {
		return "FpsConfig{ mode= " + mode + ", targetFps= " + targetFps + " }";
	}
}
