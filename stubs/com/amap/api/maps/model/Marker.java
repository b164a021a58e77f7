/* Stand-in for the AMap map SDK (com.amap.api.maps), whose native renderer cannot load on this host: a plain map view that keeps the camera and shows the markers and their info windows, with the device's last known location. Called members only. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/** A marker on the map: its point (or a fixed pixel of the view), title, picture and the caller's object. */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /** Pins the marker to a pixel of the map view, whatever the camera shows. */
    public void setPositionByPixels(int x, int y) {
        map.pinToPixels(this, x, y);
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }
}
