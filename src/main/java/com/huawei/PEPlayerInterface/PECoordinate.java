/*
 * Plain mutable pair of longitude and latitude with getters and setters; a new instance points at
 * 0, 0 until set.
 */
package com.huawei.PEPlayerInterface;

/**
 * A viewing direction of a panorama, in radians.
 */
public class PECoordinate {
    private double longitude;
    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
