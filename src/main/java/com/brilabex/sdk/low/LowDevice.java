/*
 * Reads device facts from the context held by BrilabexContext: the secure ANDROID_ID, the model
 * name, the default locale, the display density and the current orientation. Nothing is cached, so
 * each call queries the system again.
 */
package com.brilabex.sdk.low;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brilabex.sdk.context.BrilabexContext;

import java.util.Locale;

public class LowDevice
{
	private static String getId()
	{
		return Settings.Secure.getString(BrilabexContext.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	private static String getDeviceName()
	{
		return Build.MODEL;
	}

	private static String getSystemLanguage()
	{
		return Locale.getDefault().toString();
	}
	
	public static float getDisplayScaleFactor()
	{
		WindowManager manager = (WindowManager)BrilabexContext.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(displayMetrics);

		// The density passes through the LowGL render downscale. For example, density 3.0 on a
		// screen whose shorter side is 1440 px gives 3.0 * 1080 / 1440 = 2.25, while a screen at
		// or below 1080 px returns the density unchanged.
		return LowGL.getScaledValue(displayMetrics.density);
	}

	public static boolean isPortraitMode()
	{
		Configuration configuration = BrilabexContext.getInstance().getContext().getResources().getConfiguration();
		return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
