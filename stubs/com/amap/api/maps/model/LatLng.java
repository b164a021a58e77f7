/* Stand-in for the AMap map SDK (com.amap.api.maps), whose native renderer cannot load on this host: a plain map view that keeps the camera and shows the markers and their info windows, with the device's last known location. Called members only. */
package com.amap.api.maps.model;

/** A point on the earth, in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
