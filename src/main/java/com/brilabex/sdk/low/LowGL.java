/*
 * Wraps the EglHelper singleton for EGL setup and adds a render downscale that caps the screen's
 * shorter side at 1080 px. Config queries, context creation and the 1x1 pbuffer context each first
 * ask the helper to initialize EGL. They return null, -1, 0 or false when the helper is missing or
 * initialization fails. Window surfaces are created, made current, swapped and destroyed on behalf
 * of a GlSurfaceListener, which holds the resulting EGL surface. The shorter screen dimension is
 * measured once and cached for all later scale calculations.
 */
package com.brilabex.sdk.low;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.low.gl.EglHelper;
import com.brilabex.sdk.low.gl.GlSurfaceListener;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLSurface;

public class LowGL
{
	final static public int MAX_SHORTER_DIMENSION = 1080;

	private static EglHelper sEglHelper = EglHelper.getInstance();

	/**
	 * Zero means not yet measured. The cached value is the minimum of width and height, so it is
	 * the same in either orientation.
	 */
	private static int sShorterDimension = 0;
	private static EGLSurface sDummySurface = null;
	
	private static EGLConfig[] getEglConfigs( int multisample )
	{
		if( sEglHelper == null || !sEglHelper.initEgl() )
			return null;

		return sEglHelper.getAllConfigs(multisample);
	}

	private static int getEglConfigAttr(EGLConfig conf, int attr)
	{
		if( conf == null )
			return -1;

		if( sEglHelper == null || !sEglHelper.initEgl() )
			return -1;

		return sEglHelper.getConfigAttr(conf, attr);
	}

	private static float getEglVersion()
	{
		if( sEglHelper == null || !sEglHelper.initEgl() )
			return 0;

		return sEglHelper.getEglVersion();
	}

	private static boolean createDummyContext()
	{
		if( sEglHelper == null || !sEglHelper.initEgl() )
			return false;

		EGLConfig[] dummyConfigs = null;
		int attribList[] =
		{
				EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
				EGL10.EGL_LEVEL, 0,
				EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
				EGL10.EGL_CONFIG_CAVEAT, EGL10.EGL_NONE,
				EGL10.EGL_NONE,
		};

		// take the first available config set, trying 3 down to 1
		for(int i = 3; i > 0; --i )
		{
			dummyConfigs = sEglHelper.getAllConfigs( i );
			if(dummyConfigs != null)
				break;
		}

		// The attribute list asks for an RGB pbuffer config with no caveat at level 0, and the
		// first entry of the chosen configs is used afterwards.
		if (!sEglHelper.chooseConfig(dummyConfigs, attribList))
			return false;

		EGLConfig dummyCfg = dummyConfigs[0];

		int[] attribList2 =
				{
						EGL10.EGL_WIDTH, 1,
						EGL10.EGL_HEIGHT, 1,
						EGL10.EGL_NONE,
				};

		// A 1x1 pbuffer is made current so a context exists without any window.
		// destroyDummyContext destroys only this surface.
		sDummySurface = sEglHelper.createPixelBufferSurface( dummyCfg, attribList2 );
		EGLContext dummyContext = sEglHelper.createContext(dummyCfg);

		sEglHelper.makeCurrent(sDummySurface);

		// The result reflects only whether a context was created.
		return dummyContext != null && dummyContext != EGL10.EGL_NO_CONTEXT;
	}

	private static void destroyDummyContext()
	{
		sEglHelper.destroySurface(sDummySurface);
	}

	private static boolean initEgl(EGLConfig conf, GlSurfaceListener listener)
	{
		if( conf == null )
			return false;

		if( sEglHelper == null || !sEglHelper.initEgl() )
			return false;

		EGLContext context = sEglHelper.createContext(conf);

		// Succeeds only when the helper returns a real context, not null and not EGL_NO_CONTEXT.
		return context != null && context != EGL10.EGL_NO_CONTEXT;
	}

	private static boolean createSurface(GlSurfaceListener listener)
	{
		// On success the surface is stored in the listener; on null or EGL_NO_SURFACE the method
		// returns false and leaves the listener untouched.
		EGLSurface surface = sEglHelper.createSurface(listener.getNativeWindow());
		if( surface != null && surface != EGL10.EGL_NO_SURFACE)
			;
		else
			return false;
		listener.setEglSurface(surface);

		return true;
	}

	private static void deleteSurface(GlSurfaceListener listener)
	{
		if( sEglHelper != null )
		{
			sEglHelper.destroySurface(listener.getEglSurface());
		}
	}

	private static void eglMakeCurrent(GlSurfaceListener listener)
	{
		if( sEglHelper != null )
		{
			sEglHelper.makeCurrent(listener.getEglSurface());
		}
	}

	private static void eglSwapBuffers(GlSurfaceListener listener)
	{
		// Nothing happens while the listener reports no surface. The listener's own swapBuffers
		// hook runs before the EGL swap.
		if( sEglHelper == null || !listener.isSurfaceAvailable() )
			return;

		listener.swapBuffers();
		sEglHelper.swap(listener.getEglSurface());
	}

	private static int getSurfaceSize(GlSurfaceListener listener)
	{
		// The width is packed into the high 16 bits and the height into the low 16, so each must
		// fit in 16 bits to be recovered. For example, 1920x1080 gives 1920 * 65536 + 1080 =
		// 125830200.
		return (listener.getCurrentWidth() << 16) | listener.getCurrentHeight();
	}

	public static void destroy()
	{
		if( sEglHelper != null )
		{
			sEglHelper.finish();
		}
	}

	private static int getShorterDimension()
	{
		if( sShorterDimension == 0 )
		{
			WindowManager windowManager = (WindowManager) BrilabexContext.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics displayMetrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
			sShorterDimension = Math.min( displayMetrics.widthPixels, displayMetrics.heightPixels );
		}
		return sShorterDimension;
	}

	public static boolean isRenderDownscaled()
	{
		return getShorterDimension() > MAX_SHORTER_DIMENSION;
	}

	public static int getScaledValue(int value)
	{
		// isRenderDownscaled runs first and fills sShorterDimension, which the division depends
		// on. For example, value 20 with a shorter side of 1440 gives round(21600 / 1440) = 15.
		return isRenderDownscaled() ? Math.round( (float)(value * MAX_SHORTER_DIMENSION) / sShorterDimension ) : value;
	}

	public static float getScaledValue(float value)
	{
		return isRenderDownscaled() ? value * MAX_SHORTER_DIMENSION / sShorterDimension : value;
	}

}
