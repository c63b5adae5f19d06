/*
 * Adapts a TextureView to the GL surface contract. Its SurfaceTexture is kept as the EGL native
 * window from availability until destruction, and each texture event is forwarded to the base
 * class as created, size changed or destroyed. Texture sizes arrive in view pixels and are
 * converted with scaleScreenToSurface before forwarding; when rendering is downscaled, the texture
 * buffer is resized to match. Z-order calls do nothing, and the pixel format only decides opacity.
 */
package com.brilabex.sdk.low.gl;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

/**
 * {@link GlSurfaceListener} backed by a {@link TextureView}. It is drawn in view order, so the
 * z-order settings do not apply.
 */
class TextureViewGlListener extends BaseGlSurfaceListener implements TextureView.SurfaceTextureListener {

	private final TextureView mTextureView;
	/**
	 * Volatile because texture callbacks write it and getNativeWindow reads it without locking.
	 */
	private volatile SurfaceTexture mSurfaceTexture;

	TextureViewGlListener(Context context, int type, GlSurfaceChangeListener changeListener) {
		super(context, type, changeListener);
		mTextureView = new TextureView(context);
		mTextureView.setSurfaceTextureListener(this);
	}

	@Override
	public View getView() {
		return mTextureView;
	}

	@Override
	public void setZOrderOnTop(boolean onTop) {
	}

	@Override
	public void setZOrderMediaOverlay(boolean isMediaOverlay) {
	}

	@Override
	public void setPixelFormat(int format) {
		// A format with an alpha channel makes the view non-opaque, so content behind it shows
		// through.
		mTextureView.setOpaque(!PixelFormat.formatHasAlpha(format));
	}

	@Override
	public Object getNativeWindow() {
		return mSurfaceTexture;
	}

	/**
	 * Sets the buffer to the render size.
	 */
	private void resizeBuffer(SurfaceTexture surfaceTexture, int width, int height) {
		if (isDownscaled()) {
			surfaceTexture.setDefaultBufferSize(scaleScreenToSurface(width), scaleScreenToSurface(height));
		}
	}

	/**
	 * Reported as created and then sized, the same sequence a SurfaceView gives.
	 */
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
		resizeBuffer(surfaceTexture, width, height);
		// Stored before surfaceCreated runs, so getNativeWindow already returns the texture by
		// then.
		mSurfaceTexture = surfaceTexture;
		surfaceCreated(scaleScreenToSurface(width), scaleScreenToSurface(height));
		surfaceSizeChanged(scaleScreenToSurface(width), scaleScreenToSurface(height));
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
		resizeBuffer(surfaceTexture, width, height);
		surfaceSizeChanged(scaleScreenToSurface(width), scaleScreenToSurface(height));
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		surfaceDestroyed();
		mSurfaceTexture = null;
		// Returning true lets the TextureView release the SurfaceTexture itself.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}
}
