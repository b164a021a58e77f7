/* Stand-in for the AMap map SDK (com.amap.api.maps), whose native renderer cannot load on this host: a plain map view that keeps the camera and shows the markers and their info windows, with the device's last known location. Called members only. */
package com.amap.api.maps;

/** The map's controls; the plain map shows none. */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
