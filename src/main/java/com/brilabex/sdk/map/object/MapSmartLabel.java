package com.brilabex.sdk.map.object;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.low.LowGL;
import com.brilabex.sdk.map.object.data.SmartLabelData;
import com.brilabex.sdk.route.Route;

/**
 * Representation of the smart label object which holds all
 * necessary data for the smart label object which MapView needs to draw.
 * You cannot instantiate this class directly. Use builders
 * to create new instance. {@link SmartLabelData.Builder} to create a new
 * smart label object.
 */
public class MapSmartLabel extends MapObject<SmartLabelData> {

    public static final Parcelable.Creator<MapSmartLabel> CREATOR = new Parcelable.Creator<MapSmartLabel>() {
        @Override
        public MapSmartLabel createFromParcel(Parcel source) {
            return new MapSmartLabel(source);
        }

        @Override
        public MapSmartLabel[] newArray(int size) {
            return new MapSmartLabel[size];
        }
    };

    /**
     * Creates a builder for a {@link SmartLabelData} instance to create a new {@link MapSmartLabel}
     * for the provided {@link Route}.
     *
     * @param route route
     * @return builder for {@link SmartLabelData}
     */
    public static SmartLabelData.Builder with(Route route) {
        // Every smart label is built around a route, given to the builder with the constructor.
        return new SmartLabelData.Builder(route, MapSmartLabel::new);
    }

    private MapSmartLabel(SmartLabelData data) {
        super(data, MapObjectType.SmartLabel, 0, 0);
    }

    protected MapSmartLabel(Parcel in) {
        super(in);
    }

    /**
     * Sizes and the clickable rectangle are converted with LowGL.getScaledValue before being
     * returned. The anchor offset below is returned unscaled.
     */
    private int[] getForcedSizeInternal() {
        Point forcedSize = getData().getForcedSize();
        return new int[]{LowGL.getScaledValue(forcedSize.x), LowGL.getScaledValue(forcedSize.y)};
    }

    private float[] getAnchorOffsetInternal() {
        PointF anchorPosition = getData().getAnchorPosition();
        return new float[]{anchorPosition.x, anchorPosition.y};
    }

    private int[] getMaxImageSizeInternal() {
        Point maxImageSize = getData().getMaxImageSize();
        return new int[]{LowGL.getScaledValue(maxImageSize.x), LowGL.getScaledValue(maxImageSize.y)};
    }

    private int[] getMaxTextSizeInternal() {
        Point maxTextSize = getData().getMaxTextSize();
        return new int[]{LowGL.getScaledValue(maxTextSize.x), LowGL.getScaledValue(maxTextSize.y)};
    }

    private int[] getClickableRectInternal() {
        Rect bounds = getData().getClickableArea();
        // The array order is left, top, right, bottom, each scaled separately.
        return new int[]{LowGL.getScaledValue(bounds.left), LowGL.getScaledValue(bounds.top), LowGL.getScaledValue(bounds.right), LowGL.getScaledValue(bounds.bottom)};
    }

}
