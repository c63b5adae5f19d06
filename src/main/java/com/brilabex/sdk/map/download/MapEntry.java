package com.brilabex.sdk.map.download;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Class representing map entry which may include sub-entries representing sub-regions of the entry.
 */
public class MapEntry extends ContinentEntry {
	/**
	 * CLASS retention means only lint checks these values. At runtime any int can be stored,
	 * including one read back from a parcel.
	 */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({InstallationStatus.Unknown, InstallationStatus.Loaded, InstallationStatus.Unloaded, InstallationStatus.NotInstalled,
			InstallationStatus.UpdateAvailable, InstallationStatus.Downloading, InstallationStatus.Uninstalling})
	public @interface InstallationStatus {
		int Unknown = 0;
		int Loaded = 1;
		int Unloaded = 2;
		int NotInstalled = 3;
		int UpdateAvailable = 4;
		int Downloading = 5;
		int Uninstalling = 6;
	}

	public static final Parcelable.Creator<MapEntry> CREATOR = new Parcelable.Creator<MapEntry>() {
		@Override
		public MapEntry createFromParcel(Parcel in) {
			return new MapEntry(in);
		}

		@Override
		public MapEntry[] newArray(int size) {
			return new MapEntry[size];
		}
	};

	private final List<MapEntry> mSubPackages;
	private final long mSizeOnDisk;
	private final @InstallationStatus int mInstallationStatus;
	private final String mIso;
	private final String mRegion;
	private final boolean mIsGlobe;

	/**
	 * Keeps the given sub-list as it is, so later changes to that list show through
	 * getSubRegions().
	 */
	private MapEntry(String id, String name, String iso, String region, long sizeOnDisk,
					 @InstallationStatus int installationStatus, boolean isGlobe, List<MapEntry> subPackages) {
		super(id, name);
		mIso = iso;
		mRegion = region;
		mSizeOnDisk = sizeOnDisk;
		mInstallationStatus = installationStatus;
		mIsGlobe = isGlobe;
		mSubPackages = subPackages;
	}

	/**
	 * Returns occupied size of disk by currently installed version of map entry.
	 *
	 * @return number of bytes occupied on disk
	 */
	public long getSizeOnDisk() {
		return mSizeOnDisk;
	}

	/**
	 * Returns current installation status of map entry. Possible results described in {@link InstallationStatus}
	 *
	 * @return installation status
	 */
	public @InstallationStatus int getInstallationStatus() {
		return mInstallationStatus;
	}

	/**
	 * Returns ISO code identifier of map entry.
	 *
	 * @return ISO code identifier as a String
	 */
	public String getIso() {
		return mIso;
	}

	/**
	 * Returns region name the map belongs to.
	 *
	 * @return region name the map belongs to
	 */
	public String getRegion() {
		return mRegion;
	}

	/**
	 * Returns list of map entries represented by this map.
	 *
	 * @return List of sub map entries.
	 */
	public List<MapEntry> getSubRegions() {
		return mSubPackages;
	}

	/**
	 * @return true if global map, false otherwise
	 */
	public boolean isGlobe() {
		return mIsGlobe;
	}

	/**
	 * Write order must match the Parcel constructor's read order: base fields, size, status, ISO,
	 * region, globe flag, sub-entries. Changing one side alone breaks unparceling.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(mSizeOnDisk);
		dest.writeInt(mInstallationStatus);
		dest.writeString(mIso);
		dest.writeString(mRegion);
		// Stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
		dest.writeByte(mIsGlobe ? (byte) 1 : (byte) 0);
		// Each sub-entry writes itself the same way, so nested sub-regions are written
		// recursively.
		dest.writeTypedList(mSubPackages);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected MapEntry(Parcel in) {
		super(in);
		mSizeOnDisk = in.readLong();
		mInstallationStatus = in.readInt();
		mIso = in.readString();
		mRegion = in.readString();
		mIsGlobe = in.readByte() != 0;
		// After unparceling, the sub-list is always a new ArrayList.
		mSubPackages = new ArrayList<>();
		// Sub-entries are rebuilt with this same CREATOR, so each one reads its own nested list
		// recursively.
		in.readTypedList(mSubPackages, CREATOR);
	}
}
