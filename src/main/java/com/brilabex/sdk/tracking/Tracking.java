package com.brilabex.sdk.tracking;

import android.app.Activity;
import android.content.Context;

/**
 * Usage tracking that the application hands to the SDK.
 */
public interface Tracking {
	/**
	 * @param context the application context, or null when it is not known yet.
	 */
	void initGlobal(Context context);

	void initFromFragment(Activity activity);
}
