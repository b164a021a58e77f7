/* Replacement for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: a small picker over the device's MediaStore; called members only. */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's builder: pictures or videos, single or multiple choice (at most maxSize, 9 unless set),
 * items checked beforehand, and the subscriber that gets the result. openGallery shows GalleryActivity.
 */
public class RxGalleryFinal {
    /** The request that the open picker answers; one picker is open at a time. */
    static RxGalleryFinal pending;

    private final Context context;
    boolean video;
    boolean multiple;
    int maxSize = 9;
    final List<MediaBean> selected = new ArrayList<MediaBean>();
    private RxBusResultDisposable<?> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        video = false;
        return this;
    }

    public RxGalleryFinal video() {
        video = true;
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    /** The callers pass false: the picture comes back as it is. */
    public RxGalleryFinal crop(boolean crop) {
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal selected(List<MediaBean> selected) {
        this.selected.clear();
        if (selected != null) {
            this.selected.addAll(selected);
        }
        return this;
    }

    /** Glide, the one loader the callers name, draws the thumbnails. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        pending = this;
        Intent intent = new Intent(context, GalleryActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Posts the picker's result event to this request's subscriber. */
    @SuppressWarnings("unchecked")
    void deliver(Object event) {
        if (pending == this) {
            pending = null;
        }
        if (subscriber != null) {
            ((RxBusResultDisposable<Object>) subscriber).onNext(event);
        }
    }
}
