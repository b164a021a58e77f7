/* Replacement for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: a small picker over the device's MediaStore; called members only. */
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

/** The result of a multiple choice: the checked items, in the order they were checked. */
public class ImageMultipleResultEvent {
    private final List<MediaBean> result;

    public ImageMultipleResultEvent(List<MediaBean> result) {
        this.result = result;
    }

    public List<MediaBean> getResult() {
        return result;
    }
}
