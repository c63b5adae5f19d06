/*
 * Adapts a SurfaceView to the GL surface contract. The view's SurfaceHolder callbacks are
 * forwarded to the base class's surfaceCreated, surfaceSizeChanged and surfaceDestroyed. While a
 * surface is available, the holder's Surface serves as the EGL native window. When rendering is
 * downscaled, each view resize fixes the buffer to the scaled size.
 */
package com.brilabex.sdk.low.gl;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * {@link GlSurfaceListener} backed by a {@link SurfaceView}.
 */
class SurfaceViewGlListener extends BaseGlSurfaceListener implements SurfaceHolder.Callback {

	private final SurfaceView mSurfaceView;

	SurfaceViewGlListener(Context context, int type, GlSurfaceChangeListener changeListener) {
		super(context, type, changeListener);
		mSurfaceView = new SurfaceView(context) {
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				// A downscaled render gets a smaller buffer, which the system stretches to the view.
				if (isDownscaled() && w > 0 && h > 0) {
					// View pixels are converted to surface pixels here, and the zero-size guard
					// above keeps an empty buffer size from being requested before layout.
					getHolder().setFixedSize(scaleScreenToSurface(w), scaleScreenToSurface(h));
				}
			}
		};
		mSurfaceView.getHolder().addCallback(this);
	}

	@Override
	public View getView() {
		return mSurfaceView;
	}

	@Override
	public void setZOrderOnTop(boolean onTop) {
		mSurfaceView.setZOrderOnTop(onTop);
	}

	@Override
	public void setZOrderMediaOverlay(boolean isMediaOverlay) {
		mSurfaceView.setZOrderMediaOverlay(isMediaOverlay);
	}

	@Override
	public void setPixelFormat(int format) {
		mSurfaceView.getHolder().setFormat(format);
	}

	@Override
	public Object getNativeWindow() {
		// Gives null while no surface exists, so EglHelper.createSurface returns null instead of
		// building a window surface on a gone Surface.
		return isSurfaceAvailable() ? mSurfaceView.getHolder().getSurface() : null;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The initial size comes from the holder's surface frame, which already has the fixed
		// buffer size once setFixedSize was applied.
		surfaceCreated(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		surfaceSizeChanged(width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceDestroyed();
	}
}
