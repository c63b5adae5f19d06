package com.brilabex.stubs;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native engine's map bitmaps: each registered image (full size and scaled) is kept under the
 * handle it was given and dropped on removal. The map reads a marker's icon this way when the marker is added.
 */
@Implements(className = "com.brilabex.sdk.map.object.BitmapFactory", isInAndroidSdk = false)
public class ShadowBitmapFactory {
	private static final Map<Long, Bitmap[]> IMAGES = new ConcurrentHashMap<>();
	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

	static {
		StubsShadowProvider.onReset(() -> {
			IMAGES.clear();
			NEXT_HANDLE.set(1);
		});
	}

	@Implementation
	protected long AddBitmap(Bitmap fullsizeBitmap, Bitmap scaledBitmap) {
		long handle = NEXT_HANDLE.getAndIncrement();
		IMAGES.put(handle, new Bitmap[]{fullsizeBitmap, scaledBitmap});
		return handle;
	}

	@Implementation
	protected void UpdateBitmap(long bitmap, Bitmap fullsizeBitmap, Bitmap scaledBitmap) {
		IMAGES.replace(bitmap, new Bitmap[]{fullsizeBitmap, scaledBitmap});
	}

	@Implementation
	protected void RemoveBitmap(long bitmap) {
		IMAGES.remove(bitmap);
	}
}
