package com.brilabex.stubs;

import android.os.Handler;
import android.os.Looper;

import com.brilabex.sdk.map.MapLoader;
import com.brilabex.sdk.map.MapLoader.MapLoadStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native engine's map loading.
 * A new loader loads the installed maps (see ShadowMapDownload) on the engine's thread, the main looper, and then
 * reports LoadSuccess with their ids, comma-separated, as the status info.
 */
@Implements(className = "com.brilabex.sdk.map.MapLoader", isInAndroidSdk = false)
public class ShadowMapLoader {
	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

	@RealObject
	private MapLoader mReal;

	@Implementation
	protected long Initialize() {
		new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(mReal, "loadStatus",
				ClassParameter.from(int.class, MapLoadStatus.LoadSuccess),
				ClassParameter.from(String.class, String.join(",", ShadowMapDownload.installed()))));
		return NEXT_HANDLE.getAndIncrement();
	}
}
