package com.brilabex.sdk.map;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.BitmapFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Class to set incident images.
 */
public class IncidentWarningSettings implements Parcelable {

    @Retention(RetentionPolicy.CLASS)
    public @interface Usage {
        int Browse = 0;
        int OnRoute = 1;
        int Both = 2;
    }

    @FunctionalInterface
    private interface Callable<V> {
        V call();
    }

    /**
     * Falls back to onError when reflection cannot create the class, for example when it is
     * abstract or has no accessible no-argument constructor.
     */
    private static <T> T createInstanceOfClass(Class<T> clazz, Callable<T> onError) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            return onError.call();
        }
    }

    /**
     * Reads the layout written by writeStringMapToParcel: the map class, the entry count, then for
     * each entry the key, the factory class and the factory itself. The same Map implementation is
     * recreated where possible, otherwise a HashMap.
     */
    private static Map<String, BitmapFactory> readToStringMap(Parcel in) {
        Map<String, BitmapFactory> map = createInstanceOfClass((Class<Map>) in.readSerializable(), HashMap::new);
        final int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // The factory's own class loader is passed so readParcelable can find that concrete
            // class's CREATOR.
            Class<? extends BitmapFactory> factoryClass = (Class<? extends BitmapFactory>) in.readSerializable();
            BitmapFactory bitmapFactory = in.readParcelable(factoryClass.getClassLoader());
            map.put(key, bitmapFactory);
        }
        return map;
    }

    /**
     * The concrete class of each value is written so the reader can pick its class loader. A null
     * factory value fails at getClass().
     */
    private static void writeStringMapToParcel(Map<String, BitmapFactory> map, Parcel dest, int flags) {
        dest.writeSerializable(map.getClass());
        dest.writeInt(map.size());
        for (Map.Entry<String, BitmapFactory> next : map.entrySet()) {
            BitmapFactory bitmapFactory = next.getValue();
            String key = next.getKey();
            dest.writeString(key);
            dest.writeSerializable(bitmapFactory.getClass());
            dest.writeParcelable(bitmapFactory, flags);
        }
    }

    private final Map<String, BitmapFactory> mIncidentImages;
    private PointF mImageOffset;
    private int mUsage;

    public IncidentWarningSettings() {
        mIncidentImages = new HashMap<>();
        // The default offset (0.5, 0.5) centres the image on the incident point.
        mImageOffset = new PointF(0.5f, 0.5f);
    }

    /**
     * Set image for incident type
     * @param incidentGroup incident group name
     * @param bitmapFactory object that creates bitmap
     */
    public void setIncidentImage(String incidentGroup, BitmapFactory bitmapFactory) {
        // Setting an image again for the same group replaces the earlier factory.
        mIncidentImages.put(incidentGroup, bitmapFactory);
    }

    /**
     * @return map with incident images
     */
    public Map<String, BitmapFactory> getIncidentImages() {
        // Returns the live map, so changes made through it alter these settings.
        return mIncidentImages;
    }

    /**
     * Method for getting incident images offset.
     * Default: x = 0.5, y = 0.5
     * Value range (0.0, 0.0) <-> (1.0, 1.0)
     * x: 0.0 = left, 1.0 = right; y: 0.0 = top, 1.0 = bottom
     * @return The offset of incident images relative to incident point.
     */
    public PointF getImageOffset() {
        return mImageOffset;
    }

    /**
     * Method for incident images drawing.
     * Value range (0.0, 0.0) <-> (1.0, 1.0)
     * x: 0.0 = left, 1.0 = right; y: 0.0 = top, 1.0 = bottom
     * @param x Position.x of image.
     * @param y Position.y of image.
     */
    public void setImageOffset(float x, float y) {
        mImageOffset.set(x, y);
    }

    /**
     * Method for getting incident usage. Incident usage applies to all loaded incidents.
     * @return usage - see {@link com.brilabex.sdk.map.IncidentWarningSettings.Usage}
     */
    public int getUsage() {
        return mUsage;
    }

    /**
     * Method to set incident usage. Incident usage applies to all loaded incidents.
     * @param usage - see {@link Usage}
     */
    public void setUsage(int usage) {
        mUsage = usage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes: images, offset, usage.
     */
    protected IncidentWarningSettings(Parcel in) {
        mIncidentImages = readToStringMap(in);
        mImageOffset = in.readParcelable(PointF.class.getClassLoader());
        mUsage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeStringMapToParcel(mIncidentImages, dest, flags);
        dest.writeParcelable(mImageOffset, flags);
        dest.writeInt(mUsage);
    }

    public static final Creator<IncidentWarningSettings> CREATOR = new Creator<IncidentWarningSettings>() {
        @Override
        public IncidentWarningSettings createFromParcel(Parcel in) {
            return new IncidentWarningSettings(in);
        }

        @Override
        public IncidentWarningSettings[] newArray(int size) {
            return new IncidentWarningSettings[size];
        }
    };
}
