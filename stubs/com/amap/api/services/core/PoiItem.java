/* Stand-in for the AMap search SDK (com.amap.api.services), a geo service that is not rebuilt here: searches answer with no results. Called members only. */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A place found by a search: its name, address, point, province and city. */
public class PoiItem implements Parcelable {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;

    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName, String cityName) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these five fields go into the parcel, in the order createFromParcel reads them
        // back, while the SDK's PoiItem carries more, such as its id.
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeDouble(latLonPoint.getLatitude());
        dest.writeDouble(latLonPoint.getLongitude());
        dest.writeString(provinceName);
        dest.writeString(cityName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            return new PoiItem(source.readString(), source.readString(), new LatLonPoint(source.readDouble(), source.readDouble()),
                    source.readString(), source.readString());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
