/*
 * Works like ImageFragment, with the same four factories and argument keys, but shows the image in
 * a zoomable ImageViewTouch from the fragment_image_zoom layout. Arguments are written by the
 * factories, read in onCreate and applied in onViewCreated before the image loads.
 */
package com.telbevio.gui.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telbevio.gui.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import unnamed.ImageLoader;

public class ImageShowFragment extends BaseFragment {

    private int imageWidth;
    private int imageHeight;
    private String url;
    private ImageView.ScaleType scaleType;

    public static ImageShowFragment newInstance(String url) {
        return newInstance(url, -1, -1);
    }

    /**
     * scaleType must name an ImageView.ScaleType constant exactly, or valueOf in onCreate throws.
     */
    public static ImageShowFragment newInstance(String url, String scaleType) {
        return newInstance(url, scaleType, -1, -1);
    }

    public static ImageShowFragment newInstance(String url, int imageWidth, int imageHeight) {
        return newInstance(url, ImageView.ScaleType.CENTER_CROP.name(), imageWidth, imageHeight);
    }

    public static ImageShowFragment newInstance(String url, String scaleType, int imageWidth, int imageHeight) {
        ImageShowFragment fragment = new ImageShowFragment();

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("scaleType", scaleType);
        args.putInt("ivH", imageHeight);
        args.putInt("ivW", imageWidth);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Without arguments the scale type falls back to CENTER_INSIDE, whereas the URL-only and sized
     * factories pass CENTER_CROP.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            scaleType = ImageView.ScaleType.valueOf(getArguments().getString("scaleType"));
            imageHeight = getArguments().getInt("ivH");
            imageWidth = getArguments().getInt("ivW");
        } else {
            url = "";
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
            imageHeight = -1;
            imageWidth = -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_zoom;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The iv_img view in the layout must be an ImageViewTouch, or this cast fails.
        ImageViewTouch imageView = (ImageViewTouch) viewFinder.find(R.id.iv_img);
        imageView.setScaleType(scaleType);
        // A width and height of -1 give MATCH_PARENT in both directions.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageHeight));
        imageView.setMaxWidth(imageWidth);
        imageView.setMaxHeight(imageHeight);
        ImageLoader.display(url + "#", imageView);
    }

}
