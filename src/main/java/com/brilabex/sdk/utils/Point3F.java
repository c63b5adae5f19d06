/*
 * Holds a mutable point with three float coordinates, which is written to and read from a Parcel
 * as x, y, then z. The Parcel constructor and writeToParcel must keep that order in step, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.brilabex.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable point with three float coordinates.
 */
public class Point3F implements Parcelable {

	public float x;
	public float y;
	public float z;

	public Point3F() {
	}

	public Point3F(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Copies the coordinates of the given point.
	 */
	public void set(Point3F point) {
		// Copies the three values rather than the reference, so later changes to point do not
		// reach this one; point must not be null.
		x = point.x;
		y = point.y;
		z = point.z;
	}

	protected Point3F(Parcel in) {
		x = in.readFloat();
		y = in.readFloat();
		z = in.readFloat();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(x);
		dest.writeFloat(y);
		dest.writeFloat(z);
	}

	@Override
	public int describeContents() {
		// Returns 0 because only plain floats are written, with no file descriptors.
		return 0;
	}

	public static final Creator<Point3F> CREATOR = new Creator<Point3F>() {
		@Override
		public Point3F createFromParcel(Parcel in) {
			return new Point3F(in);
		}

		@Override
		public Point3F[] newArray(int size) {
			return new Point3F[size];
		}
	};
}
