/* Stand-in for the AMap search SDK (com.amap.api.services), a geo service that is not rebuilt here: searches answer with no results. Called members only. */
package com.amap.api.services.core;

/** A point on the earth, in degrees. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
