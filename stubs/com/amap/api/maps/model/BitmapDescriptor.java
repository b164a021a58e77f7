/* Stand-in for the AMap map SDK (com.amap.api.maps), whose native renderer cannot load on this host: a plain map view that keeps the camera and shows the markers and their info windows, with the device's last known location. Called members only. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker's picture: a bitmap, or a drawable resource. */
public class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
