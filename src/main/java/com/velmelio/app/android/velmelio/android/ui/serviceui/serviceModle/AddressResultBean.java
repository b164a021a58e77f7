package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import com.amap.api.services.core.PoiItem;
import java.io.Serializable;

public class AddressResultBean implements Serializable {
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
}
