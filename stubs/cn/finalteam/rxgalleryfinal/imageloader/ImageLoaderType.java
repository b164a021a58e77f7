/* Replacement for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: a small picker over the device's MediaStore; called members only. */
package cn.finalteam.rxgalleryfinal.imageloader;

/** How the picker draws its thumbnails: the callers name Glide, which the picker uses. */
public enum ImageLoaderType {
    GLIDE
}
