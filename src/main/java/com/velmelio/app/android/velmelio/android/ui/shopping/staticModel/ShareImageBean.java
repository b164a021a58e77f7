/*
 * Pairs a Bitmap with an int flag; the constructor fixes both, and they are read only through
 * getters.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import android.graphics.Bitmap;
import java.io.Serializable;

public class ShareImageBean implements Serializable {
    private Bitmap bitmap;
    private int flag;

    public ShareImageBean(Bitmap bitmap, int flag) {
        this.bitmap = bitmap;
        this.flag = flag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getFlag() {
        return flag;
    }
}
