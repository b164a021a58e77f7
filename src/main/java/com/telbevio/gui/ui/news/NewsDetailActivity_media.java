package com.telbevio.gui.ui.news;

import android.content.Context;
import android.content.Intent;

import com.telbevio.gui.entity.response.NewsList;

/**
 * The detail screen of a news item of the media (video) category: NewsDetailActivity, whose
 * detail header shows the video picture and plays the video.
 */
public class NewsDetailActivity_media extends NewsDetailActivity {

    public static Intent newIntent(Context context, NewsList item) {
        return createIntent(context, item.getNewsId(), item.getCategoryName()).setClass(context, NewsDetailActivity_media.class);
    }
}
