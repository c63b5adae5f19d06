package com.brilabex.sdk.low.gl;

import android.content.Context;
import android.util.DisplayMetrics;

import com.brilabex.sdk.low.LowGL;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.microedition.khronos.egl.EGLSurface;

/**
 * State shared by the surface listeners: EGL surface, size, scaling and the swap callbacks.
 */
abstract class BaseGlSurfaceListener implements GlSurfaceListener {

	private final int mType;
	/**
	 * Surface pixels per screen pixel, below 1 when the shorter screen side exceeds
	 * {@link LowGL#MAX_SHORTER_DIMENSION}.
	 */
	private final float mScale;
	final GlSurfaceChangeListener mChangeListener;
	private final Set<EglCallback> mEglCallbacks = new CopyOnWriteArraySet<>();
	private volatile EGLSurface mEglSurface;
	private volatile boolean mSurfaceAvailable;
	private volatile int mWidth;
	private volatile int mHeight;

	BaseGlSurfaceListener(Context context, int type, GlSurfaceChangeListener changeListener) {
		mType = type;
		mChangeListener = changeListener;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
		mScale = shorter > LowGL.MAX_SHORTER_DIMENSION ? (float) LowGL.MAX_SHORTER_DIMENSION / shorter : 1f;
	}

	@Override
	public int getType() {
		return mType;
	}

	@Override
	public void addEglCallback(EglCallback eglCallback) {
		mEglCallbacks.add(eglCallback);
	}

	@Override
	public void removeEglCallback(EglCallback eglCallback) {
		mEglCallbacks.remove(eglCallback);
	}

	@Override
	public float scaleScreenToSurface(float screenCoordinate) {
		return screenCoordinate * mScale;
	}

	@Override
	public int scaleScreenToSurface(int screenCoordinate) {
		return Math.round(screenCoordinate * mScale);
	}

	@Override
	public int scaleSurfaceToScreen(int surfaceCoordinate) {
		return Math.round(surfaceCoordinate / mScale);
	}

	boolean isDownscaled() {
		return mScale < 1f;
	}

	@Override
	public void setEglSurface(EGLSurface eglSurface) {
		mEglSurface = eglSurface;
	}

	@Override
	public EGLSurface getEglSurface() {
		return mEglSurface;
	}

	@Override
	public boolean isSurfaceAvailable() {
		return mSurfaceAvailable;
	}

	@Override
	public void swapBuffers() {
		for (EglCallback callback : mEglCallbacks) {
			callback.eglSwapBuffers();
		}
	}

	@Override
	public int getCurrentWidth() {
		return mWidth;
	}

	@Override
	public int getCurrentHeight() {
		return mHeight;
	}

	/**
	 * The surface is marked available before the listener hears of it, so the engine can create
	 * its EGL surface from within onSurfaceCreated.
	 */
	void surfaceCreated(int width, int height) {
		mWidth = width;
		mHeight = height;
		mSurfaceAvailable = true;
		mChangeListener.onSurfaceCreated();
	}

	void surfaceSizeChanged(int width, int height) {
		mWidth = width;
		mHeight = height;
		mChangeListener.onSurfaceSizeChanged(width, height);
	}

	/**
	 * Swaps stop before the listener destroys the engine's use of the surface.
	 */
	void surfaceDestroyed() {
		mSurfaceAvailable = false;
		mChangeListener.onSurfaceDestroyed();
		mEglSurface = null;
	}
}
