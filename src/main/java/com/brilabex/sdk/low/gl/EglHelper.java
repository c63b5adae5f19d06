package com.brilabex.sdk.low.gl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * EGL display, config and context of the engine's renderer, driven through
 * {@link com.brilabex.sdk.low.LowGL}. One context is current at a time; surfaces are made current
 * with it.
 */
public final class EglHelper {

	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
	private static final int EGL_OPENGL_ES2_BIT = 0x0004;

	private static final EglHelper sInstance = new EglHelper();

	private EGL10 mEgl;
	private EGLDisplay mDisplay = EGL10.EGL_NO_DISPLAY;
	private EGLConfig mConfig;
	private EGLContext mContext = EGL10.EGL_NO_CONTEXT;
	private float mEglVersion;

	private EglHelper() {
	}

	public static EglHelper getInstance() {
		return sInstance;
	}

	/**
	 * Initializes the default display once; later calls only report the result.
	 *
	 * @return true when EGL is usable
	 */
	public synchronized boolean initEgl() {
		if (mDisplay != EGL10.EGL_NO_DISPLAY) {
			return true;
		}
		mEgl = (EGL10) EGLContext.getEGL();
		EGLDisplay display = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		int[] version = new int[2];
		if (display == EGL10.EGL_NO_DISPLAY || !mEgl.eglInitialize(display, version)) {
			return false;
		}
		mDisplay = display;
		mEglVersion = Float.parseFloat(version[0] + "." + version[1]);
		return true;
	}

	/**
	 * @return version of the initialized EGL, e.g. 1.4
	 */
	public synchronized float getEglVersion() {
		return mEglVersion;
	}

	/**
	 * @param multisample samples per pixel wanted; 1 or less asks for no multisampling
	 * @return every OpenGL ES 2 window config with at least that many samples, or null if there is none
	 */
	public synchronized EGLConfig[] getAllConfigs(int multisample) {
		int[] attribs = multisample > 1
				? new int[] {EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_SAMPLE_BUFFERS, 1, EGL10.EGL_SAMPLES, multisample, EGL10.EGL_NONE}
				: new int[] {EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
		int[] count = new int[1];
		if (!mEgl.eglChooseConfig(mDisplay, attribs, null, 0, count) || count[0] <= 0) {
			return null;
		}
		EGLConfig[] configs = new EGLConfig[count[0]];
		if (!mEgl.eglChooseConfig(mDisplay, attribs, configs, configs.length, count) || count[0] <= 0) {
			return null;
		}
		return configs;
	}

	/**
	 * @return the attribute's value, or -1 if it cannot be read
	 */
	public synchronized int getConfigAttr(EGLConfig config, int attribute) {
		int[] value = new int[1];
		return mEgl.eglGetConfigAttrib(mDisplay, config, attribute, value) ? value[0] : -1;
	}

	/**
	 * Fills configs, best match first, with the configs matching the attribute list.
	 *
	 * @return true when at least one config matches
	 */
	public synchronized boolean chooseConfig(EGLConfig[] configs, int[] attribList) {
		if (configs == null || configs.length == 0) {
			return false;
		}
		int[] count = new int[1];
		return mEgl.eglChooseConfig(mDisplay, attribList, configs, configs.length, count) && count[0] > 0;
	}

	public synchronized EGLSurface createPixelBufferSurface(EGLConfig config, int[] attribList) {
		return mEgl.eglCreatePbufferSurface(mDisplay, config, attribList);
	}

	/**
	 * Creates an OpenGL ES context (3 if possible, else 2) for the config and makes it the context
	 * of later {@link #makeCurrent} and {@link #createSurface} calls. The previous one is destroyed.
	 *
	 * @return the context, or {@link EGL10#EGL_NO_CONTEXT} on failure
	 */
	public synchronized EGLContext createContext(EGLConfig config) {
		EGLContext context = EGL10.EGL_NO_CONTEXT;
		for (int version = 3; version >= 2 && (context == null || context == EGL10.EGL_NO_CONTEXT); version--) {
			context = mEgl.eglCreateContext(mDisplay, config, EGL10.EGL_NO_CONTEXT, new int[] {EGL_CONTEXT_CLIENT_VERSION, version, EGL10.EGL_NONE});
		}
		if (context == null || context == EGL10.EGL_NO_CONTEXT) {
			return EGL10.EGL_NO_CONTEXT;
		}
		if (mContext != EGL10.EGL_NO_CONTEXT) {
			// Destruction is deferred by EGL while the old context is still current.
			mEgl.eglDestroyContext(mDisplay, mContext);
		}
		mContext = context;
		mConfig = config;
		return context;
	}

	/**
	 * Binds the context to the surface on the calling thread; a null surface releases it.
	 */
	public synchronized boolean makeCurrent(EGLSurface surface) {
		if (mEgl == null) {
			return false;
		}
		if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
			return mEgl.eglMakeCurrent(mDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
		}
		return mEgl.eglMakeCurrent(mDisplay, surface, surface, mContext);
	}

	/**
	 * @param nativeWindow a Surface, SurfaceHolder or SurfaceTexture
	 * @return a window surface with the context's config, or null if none can be made
	 */
	public synchronized EGLSurface createSurface(Object nativeWindow) {
		if (nativeWindow == null || mConfig == null) {
			return null;
		}
		try {
			return mEgl.eglCreateWindowSurface(mDisplay, mConfig, nativeWindow, null);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public synchronized void destroySurface(EGLSurface surface) {
		if (surface != null && surface != EGL10.EGL_NO_SURFACE && mEgl != null) {
			mEgl.eglDestroySurface(mDisplay, surface);
		}
	}

	public synchronized boolean swap(EGLSurface surface) {
		return surface != null && surface != EGL10.EGL_NO_SURFACE && mEgl != null && mEgl.eglSwapBuffers(mDisplay, surface);
	}

	/**
	 * Releases the context and the display; the next {@link #initEgl()} starts again.
	 */
	public synchronized void finish() {
		if (mDisplay == EGL10.EGL_NO_DISPLAY) {
			return;
		}
		mEgl.eglMakeCurrent(mDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
		if (mContext != EGL10.EGL_NO_CONTEXT) {
			mEgl.eglDestroyContext(mDisplay, mContext);
		}
		mEgl.eglTerminate(mDisplay);
		mContext = EGL10.EGL_NO_CONTEXT;
		mConfig = null;
		mDisplay = EGL10.EGL_NO_DISPLAY;
	}
}
