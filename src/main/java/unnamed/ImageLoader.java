package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telbevio.gui.App;

/** Loads pictures (http, file:// or content: URLs) into image views, over Glide. */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    /** Display options; the one set the app uses is the default. */
    public static class Options {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static void display(String url, ImageView imageView) {
        Glide.with(App.context).load(url).into(imageView);
    }

    public static void load(Uri uri, ImageView imageView) {
        Glide.with(App.context).load(uri).into(imageView);
    }

    public static void displayImage(String url, ImageView imageView, Options options) {
        display(url, imageView);
    }

    public static Options defaultOptions() {
        return new Options();
    }

    /** Loads a picture as a Bitmap and hands it to the listener. */
    public void load(String url, final ImageLoadListener listener) {
        Glide.with(App.context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                listener.onLoaded(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                listener.onLoaded(null);
            }
        });
    }
}
