package com.brilabex.sdk;

import android.os.Parcelable;

/**
 * Base of the value classes that have a native counterpart.
 */
public abstract class BaseNativeParcelable implements Parcelable {
	/**
	 * False for an object that was read from a Parcel and so has no native counterpart.
	 */
	protected boolean mIsValidParcelable = true;
}
