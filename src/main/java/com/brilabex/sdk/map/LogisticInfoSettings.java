/*
 * Holds a vehicle's logistics profile as a flat table of integer attributes plus a map of
 * restriction images, for other classes in this package to read. Each public setter and getter
 * pair is bound to one fixed integer id and goes through setAttribute and getAttribute, which
 * write and read a single SparseIntArray. The package-private accessors hand out that array and
 * the image map themselves, so later setter calls stay visible through references already handed
 * out. No value is range-checked, and units are left to the caller.
 */
package com.brilabex.sdk.map;

import android.util.SparseIntArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class LogisticInfoSettings {

    /**
     * Int constants for setVehicleType. Class retention keeps the annotation in class files but
     * not at runtime, and nothing here checks that a passed value is one of these.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface VehicleType {
        int Car = 1;
        int Taxi = 2;
        int Bus = 3;
        int Truck = 4;
    }

    /**
     * Icon category constants. No code in this class reads them, and their values are numbered
     * separately from the attribute ids used below.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface IconType {
        int VehicleGrossWeight = 0;
        int AxleWeight = 1;
        int VehicleMaximumHeight = 2;
        int VehicleWidth = 3;
        int VehicleTotalLength = 4;
        int GeneralHazardousMaterial = 5;
        int GoodsHarmfulToWater = 6;
        int NoTruck = 7;
        int Undefined = 8;
    }

    /**
     * Maps attribute id to value. An id never set reads back as 0 through SparseIntArray.get, so
     * to the getters an unset attribute looks the same as an explicit 0.
     */
    private final SparseIntArray mLogisticAttributes = new SparseIntArray();
    /**
     * Keyed by config through HashMap, so setting an image for a config equal to an existing key
     * replaces the earlier image.
     */
    private final Map<RestrictionImage.Config, RestrictionImage> mLogisticImages = new HashMap<>();
    /**
     * Defaults to Truck until setVehicleType is called.
     */
    private int mVehicleType = VehicleType.Truck;

    public int getVehicleType() {
        return mVehicleType;
    }

    public void setVehicleType(@VehicleType int vehicleType) {
        mVehicleType = vehicleType;
    }

    public void setLogisticRestrictionImage(RestrictionImage.Config config, RestrictionImage image) {
        mLogisticImages.put(config, image);
    }

    /**
     * The weight setters here use ids 0 to 3, id 4 is skipped, and numbering resumes at 5 with
     * setUnloadedVehicleWeight. Each id belongs to exactly one setter and getter pair.
     */
    public void setVehicleWeight(int weight) {
        setAttribute(0, weight);
    }

    public int getVehicleWeight() {
        return getAttribute(0);
    }

    public void setAxleWeight(int weight) {
        setAttribute(1, weight);
    }

    public int getAxleWeight() {
        return getAttribute(1);
    }

    public void setTandemWeight(int weight) {
        setAttribute(2, weight);
    }

    public int getTandemWeight() {
        return getAttribute(2);
    }

    public void setTridemWeight(int weight) {
        setAttribute(3, weight);
    }

    public int getTridemWeight() {
        return getAttribute(3);
    }

    public void setUnloadedVehicleWeight(int weight) {
        setAttribute(5, weight);
    }

    public int getUnloadedVehicleWeight() {
        return getAttribute(5);
    }

    public void setTotalVehicleLength(int length) {
        setAttribute(6, length);
    }

    public int getTotalVehicleLength() {
        return getAttribute(6);
    }

    public void setExtremeAxleLength(int length) {
        setAttribute(7, length);
    }

    public int getExtremeAxleLength() {
        return getAttribute(7);
    }

    public void setTrailerLength(int length) {
        setAttribute(8, length);
    }

    public int getTrailerLength() {
        return getAttribute(8);
    }

    public void setTractorLength(int length) {
        setAttribute(9, length);
    }

    public int getTractorLength() {
        return getAttribute(9);
    }

    public void setKingpinToLastAxle(int length) {
        setAttribute(10, length);
    }

    public int getKingpinToLastAxle() {
        return getAttribute(10);
    }

    public void setKingpinToMiddle(int length) {
        setAttribute(11, length);
    }

    public int getKingpinToMiddle() {
        return getAttribute(11);
    }

    public void setKingpinToEnd(int length) {
        setAttribute(12, length);
    }

    public int getKingpinToEnd() {
        return getAttribute(12);
    }

    /**
     * No accessor uses id 13, so numbering jumps from 12 to 14 here.
     */
    public void setVehicleWidth(int width) {
        setAttribute(14, width);
    }

    public int getVehicleWidth() {
        return getAttribute(14);
    }

    public void setMaximumHeight(int height) {
        setAttribute(15, height);
    }

    public int getMaximumHeight() {
        return getAttribute(15);
    }

    public void setHazmatType(int hazmatType) {
        setAttribute(16, hazmatType);
    }

    public int getHazmatType() {
        return getAttribute(16);
    }

    public void setTollCost(int tollCost) {
        setAttribute(17, tollCost);
    }

    public int getTollCost() {
        return getAttribute(17);
    }

    public void setSpeedRestriction(int speedRestriction) {
        setAttribute(18, speedRestriction);
    }

    public int getSpeedRestriction() {
        return getAttribute(18);
    }

    public void setLowEmissionZone(int environmentalZone) {
        setAttribute(19, environmentalZone);
    }

    public int getLowEmissionZone() {
        return getAttribute(19);
    }

    public void setPreferedRoute(int route) {
        setAttribute(20, route);
    }

    /**
     * Reads id 20, the slot written by setPreferedRoute.
     */
    public int getPreferedRoutet() {
        return getAttribute(20);
    }

    public void setDirectionInTime(int directionInTime) {
        setAttribute(21, directionInTime);
    }

    public int getDirectionInTime() {
        return getAttribute(21);
    }

    public void setNoThroughTraffic(int noThroughTraffic) {
        setAttribute(22, noThroughTraffic);
    }

    public int getNoThroughTraffic() {
        return getAttribute(22);
    }

    public void setSpecialSpeedRestriction(int specialSpeedRestriction) {
        setAttribute(23, specialSpeedRestriction);
    }

    public int getSpecialSpeedRestriction() {
        return getAttribute(23);
    }

    public void setHazmatItTime(int hazmatItTime) {
        setAttribute(24, hazmatItTime);
    }

    public int getHazmatItTime() {
        return getAttribute(24);
    }

    public void setOvertaking(int overTaking) {
        setAttribute(25, overTaking);
    }

    public int getOvertaking() {
        return getAttribute(25);
    }

    public void setCongestionCharge(int congestionCharge) {
        setAttribute(26, congestionCharge);
    }

    public int getCongestionCharge() {
        return getAttribute(26);
    }

    public void setEnvironmentalZone(int environmentalZone) {
        setAttribute(27, environmentalZone);
    }

    public int getEnvironmentalZone() {
        return getAttribute(27);
    }

    public void setSpeedRestrictionUM(int speedRestrictionUM) {
        setAttribute(28, speedRestrictionUM);
    }

    public int getSpeedRestrictionUM() {
        return getAttribute(28);
    }

    /**
     * Returns the live array rather than a copy, so a reader sees every later setter call. The
     * vehicle type and the images are kept outside it.
     */
    SparseIntArray getLogisticAttributes() {
        return mLogisticAttributes;
    }

    Map<RestrictionImage.Config, RestrictionImage> getLogisticImages() {
        return mLogisticImages;
    }

    /**
     * SparseIntArray.put overwrites any earlier value for the same id, so the last setter call
     * wins.
     */
    private void setAttribute(int id, int value) {
        mLogisticAttributes.put(id, value);
    }

    /**
     * Returns 0 for an id that was never put: for example, getTollCost() on a fresh instance
     * yields 0.
     */
    private int getAttribute(int id) {
        return mLogisticAttributes.get(id);
    }
}
