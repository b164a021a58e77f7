/*
 * One picked photo, held either as a URL or as a gallery MediaBean. The constructor that is used
 * decides which one is set, and local is stored as passed.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import java.io.Serializable;

public class PhotoSeleteBean implements Serializable {
    private MediaBean mediaBean;
    private String url;
    private boolean local;

    /**
     * Sets url only; mediaBean stays null, and local is not checked against it.
     */
    public PhotoSeleteBean(boolean local, String url) {
        this.local = local;
        this.url = url;
    }

    public PhotoSeleteBean(boolean local, MediaBean mediaBean) {
        this.local = local;
        this.mediaBean = mediaBean;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLocal() {
        return local;
    }
}
