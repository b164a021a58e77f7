/*
 * Connects the comment screen's layout views to its fields. bind looks up each of ten ids in the
 * given source, casts each view to its field's type and stores it on the target. unbind clears
 * those same ten fields. bind must run before the activity reads any of these fields, and after
 * unbind they are all null.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

/**
 * Generic over T, so one binder serves the activity and any subclass of it; the fields it writes
 * must be visible from this package.
 */
public class NewsArticleTwoCommentActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleTwoCommentActivity> implements butterknife.ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, naming the field with the
        // quoted text, so a layout missing any of these views fails here rather than leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        // castView checks the found view against the field's type and reports a wrong widget class
        // under the same field name.
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        // Only the title id comes from the com.base.view resource class; this one and every later
        // id come from com.telbevio.gui, matching the ids in the activity's @Bind annotations.
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
        target.cancelTextView = (ImageView) finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, com.telbevio.gui.R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.edit_comment, "field 'editComment'");
        target.editComment = (EditText) finder.castView(view, com.telbevio.gui.R.id.edit_comment, "field 'editComment'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.add_face, "field 'addFace'");
        target.addFace = (ImageView) finder.castView(view, com.telbevio.gui.R.id.add_face, "field 'addFace'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.emoji_cancle, "field 'emojiCancle'");
        target.emojiCancle = (TextView) finder.castView(view, com.telbevio.gui.R.id.emoji_cancle, "field 'emojiCancle'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.emojiPager, "field 'emojiPager'");
        target.emojiPager = (ViewPager) finder.castView(view, com.telbevio.gui.R.id.emojiPager, "field 'emojiPager'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.emojiPageControl, "field 'emojiPageControl'");
        target.emojiPageControl = (LinearLayout) finder.castView(view, com.telbevio.gui.R.id.emojiPageControl, "field 'emojiPageControl'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.emojiLayout, "field 'emojiLayout'");
        target.emojiLayout = (LinearLayout) finder.castView(view, com.telbevio.gui.R.id.emojiLayout, "field 'emojiLayout'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.no_data, "field 'noData'");
        target.noData = (LinearLayout) finder.castView(view, com.telbevio.gui.R.id.no_data, "field 'noData'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind assigned, in the same order, so a field added to bind needs
        // a matching line here.
        target.title = null;
        target.cancelTextView = null;
        target.recyclerView = null;
        target.editComment = null;
        target.addFace = null;
        target.emojiCancle = null;
        target.emojiPager = null;
        target.emojiPageControl = null;
        target.emojiLayout = null;
        target.noData = null;
    }
}
