package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.content.Context;

import java.util.List;

/**
 * Grid of a post's images in GMTieZiDetailActivity: each stored path is loaded from the picture
 * server; a tap opens the image viewer on every image, at the one tapped.
 */
public class GMDetailImageGirdAdapter extends GMCommentImageGirdAdapter {
    public GMDetailImageGirdAdapter(List<String> list, Context context) {
        super(list, context);
    }
}
