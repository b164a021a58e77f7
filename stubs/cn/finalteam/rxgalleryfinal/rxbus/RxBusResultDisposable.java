/* Replacement for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: a small picker over the device's MediaStore; called members only. */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

/** The caller's subscriber: told of the picker's result event on the main thread. */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T event) throws Exception;

    /** Hands the event to onEvent; a failure there is logged, as a subscriber's error is. */
    public final void onNext(T event) {
        try {
            onEvent(event);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "subscriber failed", e);
        }
    }
}
