package com.brilabex.sdk.map.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class representing a continent, which groups map entries.
 */
public class ContinentEntry implements Parcelable {

	public static final Parcelable.Creator<ContinentEntry> CREATOR = new Parcelable.Creator<ContinentEntry>() {
		@Override
		public ContinentEntry createFromParcel(Parcel in) {
			return new ContinentEntry(in);
		}

		@Override
		public ContinentEntry[] newArray(int size) {
			return new ContinentEntry[size];
		}
	};

	private final String mId;
	private final String mName;

	protected ContinentEntry(String id, String name) {
		mId = id;
		mName = name;
	}

	protected ContinentEntry(Parcel in) {
		mId = in.readString();
		mName = in.readString();
	}

	/**
	 * @return identifier of the entry
	 */
	public String getId() {
		return mId;
	}

	/**
	 * @return name of the entry
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Writes id, then name; subclasses write their own fields after these.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mId);
		dest.writeString(mName);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
