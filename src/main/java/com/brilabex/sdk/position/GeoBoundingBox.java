package com.brilabex.sdk.position;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;

/**
 * GeoBoundingBox provides functionality to declare geo area aligned to meridians and to latitudes.
 * GeoBoundingBox has to always have its top-left coordinate above its bottom-right point.
 *
 * GeoBoundingBox considers that the edge of the Earth is located at -180 degrees and +180 degrees of longitude.
 * You can also define GeoBoundingBox above the edge of the Earth, for example, from +70 degrees up to +110 degrees of longitude.
 * The width of the bounding box must be smaller than 360 degrees.
 */
public class GeoBoundingBox extends BaseNativeParcelable {

    private GeoCoordinates mTopLeft;
    private GeoCoordinates mBottomRight;

    /**
     * Constructs Bounding box from canonical latitude and longitude.
     *
     * @param topLeftLat STD top left latitude
     * @param topLeftLng STD top left longitude
     * @param bottomRightLat STD bottom right latitude
     * @param bottomRightLng STD bottom right longitude
     */
    private GeoBoundingBox(double topLeftLat, double topLeftLng, double bottomRightLat, double bottomRightLng) {
        this(new GeoCoordinates(topLeftLat, topLeftLng), new GeoCoordinates(bottomRightLat, bottomRightLng));
    }

    /**
     * Constructs bounding box from two points.
     *
     * @param topLeft top left coordinates of bounding box
     * @param bottomRight bottom right coordinates of bounding box
     */
    public GeoBoundingBox(GeoCoordinates topLeft, GeoCoordinates bottomRight) {
        mTopLeft = topLeft;
        mBottomRight = bottomRight;
    }

    /**
     * Constructs bounding box from other box.
     *
     * @param other source bounding box.
     */
    public GeoBoundingBox(GeoBoundingBox other) {
        // Sharing the coordinate objects is enough for a copy, because GeoCoordinates fields are
        // final and union assigns new objects rather than modifying them.
        this.mTopLeft = other.mTopLeft;
        this.mBottomRight = other.mBottomRight;
    }

    /**
     * Returns top left point of bounding box.
     *
     * @return top left coordinates of bounding box
     */
    public GeoCoordinates getTopLeft() {
        return mTopLeft;
    }

    /**
     * Returns bottom right point of bounding box.
     *
     * @return bottom right coordinates of bounding box
     */
    public GeoCoordinates getBottomRight() {
        return mBottomRight;
    }

    /**
     * Returns bounding box latitude of upper border.
     *
     * @return latitude of upper border
     */
    private double getTop() {
        return mTopLeft.getLatitude();
    }

    /**
     * Returns bounding box longitude of left border.
     *
     * @return longitude of left border
     */
    private double getLeft() {
        return mTopLeft.getLongitude();
    }

    /**
     * Returns bounding box longitude of right border.
     *
     * @return longitude of right border
     */
    private double getRight() {
        return mBottomRight.getLongitude();
    }

    /**
     * Returns bounding box latitude of bottom border.
     *
     * @return latitude of bottom border
     */
    private double getBottom() {
        return mBottomRight.getLatitude();
    }

    /**
     * Returns width of bounding box in degrees.
     *
     * @return width of box
     */
    public double getWidth() {
        // Width is measured eastward from the left edge to the right edge, so a box crossing ±180
        // still gets a positive width. Left 170 and right -170 give 20.
        return longitudeDistance(mTopLeft.getLongitude(), mBottomRight.getLongitude());
    }

    /**
     * Check if coordinates are valid - they are containing valid geo coordinates and top-left point of bounding box is above bottom-right point.
     *
     * @return true if GeoBoundingBox is valid declaration, false if not
     */
    public boolean isValid() {
        // Only latitudes are ordered. A left longitude greater than the right one marks a box
        // crossing ±180. NaN coordinates fail GeoCoordinates.isValid.
        return mTopLeft.isValid() && mBottomRight.isValid() && mTopLeft.getLatitude() >= mBottomRight.getLatitude();
    }

    /**
     * Expands bounding box so given coordinate is containing inside of expanded area.
     *
     * @param geoCoordinates GeoCoordinates to be added to bounding box
     * @throws IllegalArgumentException if box or coordinates are invalid
     */
    public void union(GeoCoordinates geoCoordinates) {
        // Both must be valid before the arithmetic, because the wrapped distances below assume
        // longitudes in [-180, 180].
        if (!isValid() || !geoCoordinates.isValid())
            throw new IllegalArgumentException("Trying to union invalid GeoBoundingBox or GeoCoordinates");

        double topLat = Math.max(mTopLeft.getLatitude(), geoCoordinates.getLatitude());
        double bottomLat = Math.min(mBottomRight.getLatitude(), geoCoordinates.getLatitude());
        double leftLon = mTopLeft.getLongitude();
        double rightLon = mBottomRight.getLongitude();
        // distanceFromLeft is how far the point lies west of the left edge, and distanceFromRight
        // is how far it lies east of the right edge. Both are in [0, 360).
        double distanceFromLeft = longitudeDistance(geoCoordinates.getLongitude(), leftLon);
        double distanceFromRight = longitudeDistance(rightLon, geoCoordinates.getLongitude());

        // extend the side that is closer to the point, unless the point already lies inside the box
        if (distanceFromLeft < distanceFromRight) {
            // For box 0..20, point 30 gives 330 and 10, so the right edge moves to 30. Point 10
            // gives 350 and 350, and (350 + 20) % 360 = 10, so no edge moves.
            if (distanceFromLeft < (distanceFromRight + getWidth()) % 360) {
                leftLon = geoCoordinates.getLongitude();
            }
        } else if (distanceFromRight < (distanceFromLeft + getWidth()) % 360) {
            rightLon = geoCoordinates.getLongitude();
        }

        // The two-argument constructor stores altitude -Double.MAX_VALUE, so any altitude on the
        // old corners or on the point is dropped.
        mTopLeft = new GeoCoordinates(topLat, leftLon);
        mBottomRight = new GeoCoordinates(bottomLat, rightLon);
    }

    /**
     * Expand bounding box by given bounding box.
     *
     * @param box GeoBoundingBox to by added to bounding box
     * @throws IllegalArgumentException if any box is invalid
     */
    public void union(GeoBoundingBox box) {
        if (!isValid() || !box.isValid())
            throw new IllegalArgumentException("Trying to union invalid GeoBoundingBox");

        double topLat = Math.max(mTopLeft.getLatitude(), box.mTopLeft.getLatitude());
        double bottomLat = Math.min(mBottomRight.getLatitude(), box.mBottomRight.getLatitude());
        double leftLon = mTopLeft.getLongitude();
        double rightLon = mBottomRight.getLongitude();
        double leftLon2 = box.mTopLeft.getLongitude();
        double rightLon2 = box.mBottomRight.getLongitude();

        // The centers decide which box lies east of the other. Edge distances are then measured
        // from a center so that boxes crossing ±180 compare correctly.
        double centerLon = this.getCenterLongitude();
        double centerLon2 = box.getCenterLongitude();
        // This branch runs when the other center lies less than 180 degrees east of this one. For
        // 0..20 (center 10) and 30..50 (center 40), the left edge stays 0 because 30 lies only 10
        // west of 40, against 40 for 0. The right edge becomes 50 because it lies 40 east of 10,
        // against 10 for 20. The result is 0..50.
        if (longitudeDistance(centerLon, centerLon2) < 180) {
            if (longitudeDistance(leftLon2, centerLon2) > longitudeDistance(leftLon, centerLon2)) {
                leftLon = leftLon2;
            }
            if (longitudeDistance(centerLon, rightLon2) > longitudeDistance(centerLon, rightLon)) {
                rightLon = rightLon2;
            }
        } else {
            if (longitudeDistance(leftLon2, centerLon) > longitudeDistance(leftLon, centerLon)) {
                leftLon = leftLon2;
            }
            if (longitudeDistance(centerLon2, rightLon2) > longitudeDistance(centerLon2, rightLon)) {
                rightLon = rightLon2;
            }
        }

        mTopLeft = new GeoCoordinates(topLat, leftLon);
        mBottomRight = new GeoCoordinates(bottomLat, rightLon);
    }

    /**
     * When left exceeds right, the plain mean falls on the opposite side of the globe, so 180 is
     * added and the result is wrapped back to at most 180. Left 170 and right -150 give mean 10,
     * then 190, then -170.
     */
    private double getCenterLongitude() {
        double centerLon = (mTopLeft.getLongitude() + mBottomRight.getLongitude()) / 2;
        if (mTopLeft.getLongitude() > mBottomRight.getLongitude()) {
            centerLon += 180;
            if (centerLon > 180) {
                centerLon -= 360;
            }
        }
        return centerLon;
    }

    @Override
    public String toString() {
        // Printed as longitude, latitude, longitude, latitude, in the order left, top, right,
        // bottom.
        return "GeoBoundingBox [" + getLeft() + ", " + getTop() + ", " + getRight() + ", " + getBottom() + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoBoundingBox)) return false;

        GeoBoundingBox that = (GeoBoundingBox) o;

        return mTopLeft.equals(that.mTopLeft) && mBottomRight.equals(that.mBottomRight);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + mTopLeft.hashCode();
        result = 31 * result + mBottomRight.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: top-left first, then bottom-right.
        dest.writeParcelable(mTopLeft, flags);
        dest.writeParcelable(mBottomRight, flags);
    }

    public static final Parcelable.Creator<GeoBoundingBox> CREATOR = new Parcelable.Creator<GeoBoundingBox>() {
        @Override
        public GeoBoundingBox createFromParcel(Parcel in) {
            return new GeoBoundingBox(in);
        }

        @Override
        public GeoBoundingBox[] newArray(int size) {
            return new GeoBoundingBox[size];
        }
    };

    protected GeoBoundingBox(Parcel in) {
        // Reads in the order writeToParcel writes. GeoCoordinates' class loader is passed so the
        // Parcelable class can be resolved.
        mTopLeft = in.readParcelable(GeoCoordinates.class.getClassLoader());
        mBottomRight = in.readParcelable(GeoCoordinates.class.getClassLoader());
    }

    /**
     * Returns how far the second value lies east of the first, in [0, 360) for inputs in [-180,
     * 180]. Equal inputs give 0. From 170 to -170 gives -340 + 360 = 20.
     */
    private double longitudeDistance(double longitude1, double longitude2) {
        double distance = longitude2 - longitude1;

        if (distance < 0)
            distance += 360;

        return distance;
    }
}
