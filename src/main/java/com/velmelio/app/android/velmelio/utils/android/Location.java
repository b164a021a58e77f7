/*
 * Immutable holder of a latitude, a longitude and a name, all set once in the constructor; the
 * boxed Double fields can hold null.
 */
package com.velmelio.app.android.velmelio.utils.android;

/** A named place on the map. */
public class Location {

    private final Double lat;
    private final Double lng;
    private final String name;

    public Location(Double lat, Double lng, String name) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
