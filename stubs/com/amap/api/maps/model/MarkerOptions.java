/* Stand-in for the AMap map SDK (com.amap.api.maps), whose native renderer cannot load on this host: a plain map view that keeps the camera and shows the markers and their info windows, with the device's last known location. Called members only. */
package com.amap.api.maps.model;

/** What a new marker is: its point, title and picture. */
public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Markers here are never dragged. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    /** Markers here always lie flat on the plain map. */
    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
