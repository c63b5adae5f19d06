/*
 * Bundles a locked and an unlocked center, each with its own animation, as an immutable value that
 * can cross a Parcel. equals and hashCode combine the four parts in one fixed order, and the
 * parcel code writes and reads them in that same order. INVALID reuses the shared MapCenter and
 * MapAnimation sentinels.
 */
package com.brilabex.sdk.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;

public class MapCenterSettings extends BaseNativeParcelable {

    /**
     * Built from MapCenter.INVALID and MapAnimation.NONE. Any settings object with (-1, -1)
     * centers and zero-duration linear animations equals it.
     */
    public static final MapCenterSettings INVALID = new MapCenterSettings(MapCenter.INVALID, MapCenter.INVALID,
            MapAnimation.NONE, MapAnimation.NONE);

    public static final Parcelable.Creator<MapCenterSettings> CREATOR = new Parcelable.Creator<MapCenterSettings>() {
        @Override
        public MapCenterSettings createFromParcel(Parcel in) {
            return new MapCenterSettings(in);
        }

        @Override
        public MapCenterSettings[] newArray(int size) {
            return new MapCenterSettings[size];
        }
    };

    public final MapCenter lockedCenter;
    public final MapCenter unlockedCenter;
    public final MapAnimation lockedAnimation;
    public final MapAnimation unlockedAnimation;

    /**
     * Stores the four references as given. None may be null, because equals and hashCode call
     * methods on each one.
     */
    public MapCenterSettings(MapCenter lockedCenter, MapCenter unlockedCenter, MapAnimation lockedAnimation, MapAnimation unlockedAnimation) {
        this.lockedCenter = lockedCenter;
        this.unlockedCenter = unlockedCenter;
        this.lockedAnimation = lockedAnimation;
        this.unlockedAnimation = unlockedAnimation;
    }

    /**
     * @param o object to compare with
     * @return true if they are equal, false in other case
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapCenterSettings that = (MapCenterSettings) o;

        // Centers compare by coordinates through MapCenter.equals, so a separately built center
        // with the same values matches.
        if (!lockedCenter.equals(that.lockedCenter)) return false;
        if (!unlockedCenter.equals(that.unlockedCenter)) return false;
        // Animations compare by duration and curve, so settings read back from a parcel still match.
        if (!lockedAnimation.equals(that.lockedAnimation)) return false;
        return unlockedAnimation.equals(that.unlockedAnimation);

    }

    @Override
    public int hashCode() {
        int result = lockedCenter.hashCode();
        result = 31 * result + unlockedCenter.hashCode();
        // Animation hashes come from duration and curve, as equals compares them.
        result = 31 * result + lockedAnimation.hashCode();
        result = 31 * result + unlockedAnimation.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Each anim label follows the center it belongs to, with the locked pair first.
        return "MapCenterSettings{" +
                "locked=" + lockedCenter +
                ", anim=" + lockedAnimation +
                ", unlocked=" + unlockedCenter +
                ", anim=" + unlockedAnimation +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private MapCenterSettings(Parcel in) {
        // Fields are read in write order. readParcelable takes the class from the parcel and uses
        // the given loader to find its CREATOR.
        lockedCenter = in.readParcelable(MapCenter.class.getClassLoader());
        unlockedCenter = in.readParcelable(MapCenter.class.getClassLoader());
        lockedAnimation = in.readParcelable(MapAnimation.class.getClassLoader());
        unlockedAnimation = in.readParcelable(MapAnimation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each part with its class name, so the reader needs no type tags
        // of its own.
        dest.writeParcelable(lockedCenter, flags);
        dest.writeParcelable(unlockedCenter, flags);
        dest.writeParcelable(lockedAnimation, flags);
        dest.writeParcelable(unlockedAnimation, flags);
    }
}
