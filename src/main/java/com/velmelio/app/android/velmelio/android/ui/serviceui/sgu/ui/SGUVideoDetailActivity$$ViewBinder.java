/*
 * Connects each view field of the video detail activity to its layout view. bind looks up every
 * required id in the source, casts the found view to the field's declared type and stores it on
 * the target. unbind sets the same fields back to null. The fields are written directly, so in the
 * activity they must not be private. bind has to run before any activity code reads these fields,
 * and after unbind every one of them is null again.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter.JCVideoPlayerStandard;

/**
 * Generic over the activity type T, so the same binder serves SGUVideoDetailActivity or any
 * subclass; ButterKnife.bind(this) in the activity's initView reaches this class by its name.
 */
public class SGUVideoDetailActivity$$ViewBinder<T extends SGUVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
        target.newsTitle = finder.castView(view, R.id.news_title, "field 'newsTitle'");
        view = finder.findRequiredView(source, R.id.video_more, "field 'videoMore'");
        target.videoMore = finder.castView(view, R.id.video_more, "field 'videoMore'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // videoPlay is cast to the project's own JCVideoPlayerStandard class, so the view at
        // video_play in the layout must be that class or a subclass of it.
        view = finder.findRequiredView(source, R.id.video_play, "field 'videoPlay'");
        target.videoPlay = finder.castView(view, R.id.video_play, "field 'videoPlay'");
        view = finder.findRequiredView(source, R.id.buy_price, "field 'buyPrice'");
        target.buyPrice = finder.castView(view, R.id.buy_price, "field 'buyPrice'");
        view = finder.findRequiredView(source, R.id.buy_comment, "field 'buyComment'");
        target.buyComment = finder.castView(view, R.id.buy_comment, "field 'buyComment'");
        view = finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn'");
        target.buyBtn = finder.castView(view, R.id.buy_btn, "field 'buyBtn'");
        view = finder.findRequiredView(source, R.id.buy_ll, "field 'buyLl'");
        target.buyLl = finder.castView(view, R.id.buy_ll, "field 'buyLl'");
        view = finder.findRequiredView(source, R.id.video_name, "field 'videoName'");
        target.videoName = finder.castView(view, R.id.video_name, "field 'videoName'");
        view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
        target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
        // The time view's id comes from the base view library's R class, not the app's R. This
        // matches the @Bind annotation on the field; both places have to name the same class or
        // the lookup targets a different id.
        view = finder.findRequiredView(source, com.base.view.R.id.time, "field 'time'");
        target.time = finder.castView(view, com.base.view.R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
        target.viewNumb = finder.castView(view, R.id.view_numb, "field 'viewNumb'");
        view = finder.findRequiredView(source, R.id.video_memo, "field 'videoMemo'");
        target.videoMemo = finder.castView(view, R.id.video_memo, "field 'videoMemo'");
        view = finder.findRequiredView(source, R.id.my_gave, "field 'myGave'");
        target.myGave = finder.castView(view, R.id.my_gave, "field 'myGave'");
        view = finder.findRequiredView(source, R.id.gave_numb, "field 'gaveNumb'");
        target.gaveNumb = finder.castView(view, R.id.gave_numb, "field 'gaveNumb'");
        view = finder.findRequiredView(source, R.id.go_gave_list, "field 'goGaveList'");
        target.goGaveList = finder.castView(view, R.id.go_gave_list, "field 'goGaveList'");
        view = finder.findRequiredView(source, R.id.about_rl, "field 'aboutRl'");
        target.aboutRl = finder.castView(view, R.id.about_rl, "field 'aboutRl'");
        // Both RecyclerViews and the NestedScrollView below are cast to the support library
        // classes the activity imports, so the layout must use those same classes.
        view = finder.findRequiredView(source, R.id.about_recycler_view, "field 'aboutRecyclerView'");
        target.aboutRecyclerView = finder.castView(view, R.id.about_recycler_view, "field 'aboutRecyclerView'");
        view = finder.findRequiredView(source, R.id.comment_recycler_view, "field 'commentRecyclerView'");
        target.commentRecyclerView = finder.castView(view, R.id.comment_recycler_view, "field 'commentRecyclerView'");
        view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
        target.nestedScrollview = finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
        view = finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
        target.editComment = finder.castView(view, R.id.edit_comment, "field 'editComment'");
        view = finder.findRequiredView(source, R.id.add_face, "field 'addFace'");
        target.addFace = finder.castView(view, R.id.add_face, "field 'addFace'");
        view = finder.findRequiredView(source, R.id.emoji_cancle, "field 'emojiCancle'");
        target.emojiCancle = finder.castView(view, R.id.emoji_cancle, "field 'emojiCancle'");
        view = finder.findRequiredView(source, R.id.emojiPager, "field 'emojiPager'");
        target.emojiPager = finder.castView(view, R.id.emojiPager, "field 'emojiPager'");
        view = finder.findRequiredView(source, R.id.emojiPageControl, "field 'emojiPageControl'");
        target.emojiPageControl = finder.castView(view, R.id.emojiPageControl, "field 'emojiPageControl'");
        view = finder.findRequiredView(source, R.id.emojiLayout, "field 'emojiLayout'");
        target.emojiLayout = finder.castView(view, R.id.emojiLayout, "field 'emojiLayout'");
        view = finder.findRequiredView(source, R.id.comment_numb, "field 'commentNumb'");
        target.commentNumb = finder.castView(view, R.id.comment_numb, "field 'commentNumb'");
        view = finder.findRequiredView(source, R.id.video_all_comment_back, "field 'videoAllCommentBack'");
        target.videoAllCommentBack = finder.castView(view, R.id.video_all_comment_back, "field 'videoAllCommentBack'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.video_all_comment_lv, "field 'videoAllCommentLv'");
        target.videoAllCommentLv = finder.castView(view, R.id.video_all_comment_lv, "field 'videoAllCommentLv'");
        view = finder.findRequiredView(source, R.id.video_all_comment, "field 'videoAllComment'");
        target.videoAllComment = finder.castView(view, R.id.video_all_comment, "field 'videoAllComment'");
        // buyVip is bound last, mirroring its field, which is declared near the end of the
        // activity.
        view = finder.findRequiredView(source, R.id.buy_vip, "field 'buyVip'");
        target.buyVip = finder.castView(view, R.id.buy_vip, "field 'buyVip'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.newsTitle = null;
        target.videoMore = null;
        target.toolbar = null;
        target.videoPlay = null;
        target.buyPrice = null;
        target.buyComment = null;
        target.buyBtn = null;
        target.buyLl = null;
        target.videoName = null;
        target.teacherName = null;
        target.time = null;
        target.viewNumb = null;
        target.videoMemo = null;
        target.myGave = null;
        target.gaveNumb = null;
        target.goGaveList = null;
        target.aboutRl = null;
        target.aboutRecyclerView = null;
        target.commentRecyclerView = null;
        target.nestedScrollview = null;
        target.editComment = null;
        target.addFace = null;
        target.emojiCancle = null;
        target.emojiPager = null;
        target.emojiPageControl = null;
        target.emojiLayout = null;
        target.commentNumb = null;
        target.videoAllCommentBack = null;
        target.textView = null;
        target.videoAllCommentLv = null;
        target.videoAllComment = null;
        target.buyVip = null;
    }
}
