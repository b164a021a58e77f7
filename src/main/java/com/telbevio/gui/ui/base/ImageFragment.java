/*
 * Shows one image from a URL in a plain ImageView, with a given scale type and size. All four
 * newInstance overloads end in the last one, which stores the URL, the scale type name and the
 * size as arguments. onCreate reads them back, and onViewCreated applies them and starts the load.
 */
package com.telbevio.gui.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telbevio.gui.R;

import unnamed.ImageLoader;

public class ImageFragment extends BaseFragment {

    private int imageWidth;
    private int imageHeight;
    private String url;
    private ImageView.ScaleType scaleType;

    /**
     * Sizes default to -1, which equals MATCH_PARENT for FrameLayout.LayoutParams.
     */
    public static ImageFragment newInstance(String url) {
        return newInstance(url, -1, -1);
    }

    public static ImageFragment newInstance(String url, String scaleType) {
        return newInstance(url, scaleType, -1, -1);
    }

    /**
     * The scale type defaults to CENTER_CROP.
     */
    public static ImageFragment newInstance(String url, int imageWidth, int imageHeight) {
        return newInstance(url, ImageView.ScaleType.CENTER_CROP.name(), imageWidth, imageHeight);
    }

    /**
     * scaleType must be the exact name of an ImageView.ScaleType constant, as given by name().
     * ScaleType.valueOf in onCreate throws on any other text.
     */
    public static ImageFragment newInstance(String url, String scaleType, int imageWidth, int imageHeight) {
        ImageFragment fragment = new ImageFragment();

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("scaleType", scaleType);
        args.putInt("ivH", imageHeight);
        args.putInt("ivW", imageWidth);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Without arguments the defaults match the one-argument factory: CENTER_CROP, and -1 for both
     * sizes.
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
            scaleType = ImageView.ScaleType.CENTER_CROP;
            imageHeight = -1;
            imageWidth = -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = (ImageView) viewFinder.find(R.id.iv_img);
        imageView.setScaleType(scaleType);
        // A width and height of -1 make the image fill its parent in both directions.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageHeight));
        imageView.setMaxWidth(imageWidth);
        imageView.setMaxHeight(imageHeight);
        ImageLoader.display(url + "#", imageView);
    }

}
