package com.velmelio.app.android.velmelio.android.ui.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

/**
 * One picture of NewsArticleTwoDetailActivity's pager: the argument "img" (an image path on the
 * picture server), shown whole across the page.
 */
public class NewsDetailImageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideImage.glideInto(getContext(), getArguments().getString("img"), image, 0);
        return image;
    }
}
