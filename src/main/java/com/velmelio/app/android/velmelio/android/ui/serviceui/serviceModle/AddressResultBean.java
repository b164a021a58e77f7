package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

/**
 * The place picked on the provider address map and the uploaded map picture of it: handed back to
 * the apply and change screens as the parcelable extra "poi".
 */
public class AddressResultBean implements Parcelable {
    private String imgFile;
    private PoiItem poiItem;

    public AddressResultBean(PoiItem poiItem, String imgFile) {
        this.poiItem = poiItem;
        this.imgFile = imgFile;
    }

    public String getImgFile() {
        return imgFile;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(poiItem, flags);
        dest.writeString(imgFile);
    }

    public static final Creator<AddressResultBean> CREATOR = new Creator<AddressResultBean>() {
        @Override
        public AddressResultBean createFromParcel(Parcel source) {
            PoiItem poiItem = source.readParcelable(PoiItem.class.getClassLoader());
            return new AddressResultBean(poiItem, source.readString());
        }

        @Override
        public AddressResultBean[] newArray(int size) {
            return new AddressResultBean[size];
        }
    };
}
