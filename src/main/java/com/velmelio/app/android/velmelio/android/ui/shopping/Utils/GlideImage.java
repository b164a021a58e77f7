/*
 * Prefixes an image path with the picture base URL from UrlRes, appends a width query picked by a
 * type code, and loads the result into an ImageView through Glide with caching and an error
 * drawable.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;

public class GlideImage {
    /**
     * type=0原图大小，=1头像
     */
    public static void glideInto(Context context, String url, ImageView iv, int type) {
        // Failures are printed and not rethrown.
        try {
            String imgUrl = UrlRes.getInstance().getPictureUrl() + url;
            int error = R.mipmap.defaultimg;
            // Types 1 and 2 both request width 160, but only type 1 uses the avatar error image.
            // Unlisted codes such as 0 add no width, and type 3 turns a.jpg into base +
            // a.jpg?w=480.
            if (type == 1) {
                //头像
                imgUrl = imgUrl + "?w=160";
                error = R.mipmap.headimg;
            } else if (type == 2) {
                imgUrl = imgUrl + "?w=160";
            } else if (type == 3) {
                imgUrl = imgUrl + "?w=480";
            } else if (type == 4) {
                imgUrl = imgUrl + "?w=640";
            } else if (type == 10) {
                imgUrl = imgUrl + "?w=320";
            }

            Glide.with(context).load(imgUrl).error(error).diskCacheStrategy(DiskCacheStrategy.ALL).
                    skipMemoryCache(false).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same scheme with a different width map (1→160, 2→320, 3→640) and one fixed error
     * image. There is no catch here, so exceptions reach the caller.
     */
    public static void glideSignInto(Context context, String url, ImageView iv, int type) {
        String imgUrl = UrlRes.getInstance().getPictureUrl() + url;
        if (type == 1) {
            imgUrl = imgUrl + "?w=160";
        } else if (type == 2) {
            imgUrl = imgUrl + "?w=320";
        } else if (type == 3) {
            imgUrl = imgUrl + "?w=640";
        }

        Glide.with(context).load(imgUrl).error(R.mipmap.icon_circle_noone).diskCacheStrategy(DiskCacheStrategy.ALL).
                skipMemoryCache(false).into(iv);
    }
}
