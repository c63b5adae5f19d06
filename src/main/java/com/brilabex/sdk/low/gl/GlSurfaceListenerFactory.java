package com.brilabex.sdk.low.gl;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Creates the GL surface a map or lanes view renders into.
 */
public final class GlSurfaceListenerFactory {

	/**
	 * Surface type backed by a {@link android.view.SurfaceView}; the default.
	 */
	public static final int TYPE_SURFACE_VIEW = 0;
	/**
	 * Surface type backed by a {@link android.view.TextureView}.
	 */
	public static final int TYPE_TEXTURE_VIEW = 1;

	private GlSurfaceListenerFactory() {
	}

	/**
	 * @param surfaceType {@link #TYPE_SURFACE_VIEW} or {@link #TYPE_TEXTURE_VIEW}; any other value
	 *                    gives the default
	 */
	@NonNull
	public static GlSurfaceListener createGlListener(@NonNull Context context, int surfaceType, @NonNull GlSurfaceListener.GlSurfaceChangeListener listener) {
		if (surfaceType == TYPE_TEXTURE_VIEW) {
			return new TextureViewGlListener(context, TYPE_TEXTURE_VIEW, listener);
		}
		return new SurfaceViewGlListener(context, TYPE_SURFACE_VIEW, listener);
	}
}
