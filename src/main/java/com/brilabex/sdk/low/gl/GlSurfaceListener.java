package com.brilabex.sdk.low.gl;

import android.view.View;

import javax.microedition.khronos.egl.EGLSurface;

/**
 * A view with a GL surface that the engine renders into (see {@link com.brilabex.sdk.low.LowGL}).
 * Sizes are in surface pixels, which are fewer than screen pixels when rendering is downscaled.
 */
public interface GlSurfaceListener {

	/**
	 * @return the view holding the surface
	 */
	View getView();

	/**
	 * @return the surface type this listener was created for, see {@link GlSurfaceListenerFactory}
	 */
	int getType();

	void setZOrderOnTop(boolean onTop);

	void setZOrderMediaOverlay(boolean isMediaOverlay);

	/**
	 * @param format a {@link android.graphics.PixelFormat} constant
	 */
	void setPixelFormat(int format);

	void addEglCallback(EglCallback eglCallback);

	void removeEglCallback(EglCallback eglCallback);

	float scaleScreenToSurface(float screenCoordinate);

	int scaleScreenToSurface(int screenCoordinate);

	int scaleSurfaceToScreen(int surfaceCoordinate);

	/**
	 * @return the window object for {@link EglHelper#createSurface(Object)}, null while there is no surface
	 */
	Object getNativeWindow();

	void setEglSurface(EGLSurface eglSurface);

	EGLSurface getEglSurface();

	boolean isSurfaceAvailable();

	/**
	 * Called before every buffer swap; runs the registered {@link EglCallback}s.
	 */
	void swapBuffers();

	int getCurrentWidth();

	int getCurrentHeight();

	/**
	 * Lifecycle of the surface, called on the UI thread.
	 */
	interface GlSurfaceChangeListener {
		void onSurfaceSizeChanged(int width, int height);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	/**
	 * Called on the render thread before each buffer swap while registered.
	 */
	interface EglCallback {
		void eglSwapBuffers();
	}
}
