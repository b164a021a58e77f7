/* Replacement for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: a small picker over the device's MediaStore; called members only. */
package cn.finalteam.rxgalleryfinal.bean;

/** The picture of a single choice; the callers ask for no cropping, so it is the original file. */
public class ImageCropBean extends MediaBean {
    public ImageCropBean(String originalPath) {
        super(originalPath);
    }
}
