/*
 * Shows one news article as a paged gallery of images, each with its own caption, under a bottom
 * bar for comments, favorites and likes. The article id comes from the intent extra "id". Each
 * onResume requests the article through OtherController, and onData receives that response and
 * every later action's response, branching on the request flag. The loaded article is kept in
 * newsData. After a successful favorite, like or comment response, the handler changes that
 * object's status or counts and then bottomInit redraws the bar. Taps that need newsData do
 * nothing until the first load has succeeded.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.framwork.utils.GsonTool;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgCommentPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareUtils;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.fragment.NewsDetailImageFragment;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsContentBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsViewBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文章样式2的详情
 *
 */

public class NewsArticleTwoDetailActivity extends BaseActivity implements View.OnClickListener, SgCommentPop.SgRepalyListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.news_title)
    TextView newsTitle;
    @Bind(R.id.news_share)
    ImageView newsShare;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.img_viewPager)
    ViewPager imgViewPager;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.img_numb)
    TextView imgNumb;
    @Bind(R.id.content)
    TextView contentTv;
    @Bind(R.id.replay)
    LinearLayout replay;
    @Bind(R.id.comment_rl)
    RelativeLayout commentRl;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;
    @Bind(R.id.goods_rl)
    RelativeLayout goodsRl;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.comment_numb)
    TextView commentNumb;
    @Bind(R.id.goods_numb)
    TextView goodsNumb;
    @Bind(R.id.collect_img)
    ImageView collectImg;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    /**
     * One image page per entry of the article's content array. contentDetail clears and refills it
     * on every load, and the pager adapter reads it live.
     */
    List<NewsDetailImageFragment> fragments = new ArrayList<>();
    private SgCommentPop sgCommentPop;
    /**
     * The article id from the intent. It is sent with every request; getStringExtra returns null
     * if the extra is absent.
     */
    private String id;
    /**
     * Null until the first successful getNewsView response. The share, favorite and like taps
     * check it before use.
     */
    NewsViewBean.DataBean newsData;
    private ShareUtils shareUtils;

    @Override
    protected void initView() {
        // Binds views before anything else here, so the fields used below and in initEvent are
        // set.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        sgCommentPop = new SgCommentPop(this);
        // The popup reports a submitted comment back through commentClick.
        sgCommentPop.setSgRepalyListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from the comment list or the login
        // screen, so statuses and counts come from the server again.
        OtherController.getInstance().getNewsView(this, id);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        newsShare.setOnClickListener(this);
        replay.setOnClickListener(this);
        collectRl.setOnClickListener(this);
        commentRl.setOnClickListener(this);
        goodsRl.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_detail_article;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object obj, Map<String, Object> param) {
        // Each branch casts result to the bean type of its request. Status 1 means success; any
        // other status shows the server's message and leaves the screen unchanged.
        if (flag == HttpConfig.getNewsView.getType()) {
            NewsViewBean viewBean = (NewsViewBean) result;
            if (viewBean.getStatus() == 1) {
                NewsViewBean.DataBean data = viewBean.getData();
                this.newsData = data;
                newsTitle.setText(data.getColumnName());
                contentDetail(data);
                bottomInit(data);
            } else {
                Toast.makeText(this, viewBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.digNews.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // A like only reaches this branch after onClick saw newsData loaded. The count is
                // adjusted locally, for example 4 becomes 5, and not re-fetched.
                newsData.setDigStatus(1);
                newsData.setDigNum(newsData.getDigNum() + 1);
                bottomInit(newsData);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.unDigNews.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The reverse of the like branch: status back to 0 and the count down by one, for
                // example 5 becomes 4.
                newsData.setDigStatus(0);
                newsData.setDigNum(newsData.getDigNum() - 1);
                bottomInit(newsData);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.newsCollect.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // Favorites carry only a status, no count, so the handler just flips the flag
                // before redrawing the icon.
                newsData.setFavoriteStatus(1);
                bottomInit(newsData);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.unNewsCollect.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                newsData.setFavoriteStatus(0);
                bottomInit(newsData);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.saveNewsComment.getType()) {
            NewsCommentResultBean replayBean = (NewsCommentResultBean) result;
            if (replayBean.getStatus() == 1) {
                Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
                // Adds one to the shown comment count, for example 0 becomes 1, which also makes
                // the hidden counter visible in bottomInit.
                newsData.setCommentNum(newsData.getCommentNum() + 1);
                bottomInit(newsData);
            } else {
                Toast.makeText(this, replayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Parses the article's content JSON into entries holding an image url and a message. Each
     * entry yields one fragment and one caption at the same index. onPageSelected depends on that
     * alignment to pick the caption for a page.
     */
    private void contentDetail(NewsViewBean.DataBean data) {
        title.setText(data.getTitle());
        final List<NewsContentBean> contentBeen = GsonTool.jsonToArrayEntity(data.getContent(), NewsContentBean.class);
        final List<String> contents = new ArrayList<>();
        // reloaded on every resume, so drop the pages of the previous load
        fragments.clear();
        for (int i = 0; i < contentBeen.size(); i++) {
            NewsContentBean newsContentBean = contentBeen.get(i);
            contents.add(newsContentBean.getMessage());

            NewsDetailImageFragment newsDetailImageFragment = new NewsDetailImageFragment();
            Bundle args = new Bundle();
            args.putString("img", newsContentBean.getUrl());
            newsDetailImageFragment.setArguments(args);
            fragments.add(newsDetailImageFragment);
        }
        // A fresh adapter is set on every load, so the pager picks up the rebuilt fragment list.
        imgViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // The counter starts at page one; for example, three entries show "1/3", and an empty
        // array shows "1/0".
        imgNumb.setText("1/" + contentBeen.size());
        // An empty content array leaves the caption blank.
        contentTv.setText(contents.isEmpty() ? "" : contents.get(0));
        // Removing old listeners first stops reloads on each resume from stacking several
        // listeners that all update the counter.
        imgViewPager.clearOnPageChangeListeners();
        imgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the last of three pages, position 2, shows "3/3" and
                // caption index 2.
                imgNumb.setText(position + 1 + "/" + contentBeen.size());
                contentTv.setText(contents.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Redraws the bottom bar from data. The comment count is hidden at zero. The favorite icon
     * follows favoriteStatus. The like count is shown only while digStatus is non-zero, so an
     * article this user has not liked shows no count at all.
     */
    private void bottomInit(NewsViewBean.DataBean data) {
        if (data.getCommentNum() > 0) {
            commentNumb.setVisibility(View.VISIBLE);
            commentNumb.setText("" + data.getCommentNum());
        } else {
            commentNumb.setVisibility(View.GONE);
        }

        if (data.getFavoriteStatus() == 0) {
            collectImg.setImageResource(R.mipmap.icon_news_collect_white);
        } else {
            collectImg.setImageResource(R.mipmap.icon_news_collect_active);
        }

        if (data.getDigStatus() == 0) {
            goodsImg.setImageResource(R.mipmap.icon_news_good_white);
            goodsNumb.setVisibility(View.GONE);
        } else {
            goodsImg.setImageResource(R.mipmap.icon_news_good_orange);
            goodsNumb.setVisibility(View.VISIBLE);
            goodsNumb.setText(data.getDigNum() + "");
        }
    }

    @Override
    public void onClick(View v) {
        // Share, favorite and like do nothing until newsData is loaded. Favorite and like send the
        // user to login first when not logged in.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.news_share:
                // The share image is the url of the first content entry, so nothing is shared until
                // the article is loaded. An empty content array shares without an image.
                if (newsData == null) {
                    break;
                }
                List<NewsContentBean> contentBeen = GsonTool.jsonToArrayEntity(newsData.getContent(), NewsContentBean.class);
                // The content JSON is parsed again here to take the first entry's url as the share
                // image.
                shareUtils = new ShareUtils(this, newsData.getShareMemo(),id, contentBeen.isEmpty() ? null : contentBeen.get(0).getUrl(), newsData.getTitle(), 12);
                shareUtils.ShareShopPopUpDialog();
                break;
            case R.id.replay:
                // The popup is set up and given the article id before it is shown; the typed
                // comment returns through commentClick.
                sgCommentPop.initPopup();
                sgCommentPop.setData(id);
                sgCommentPop.showPop();
                break;
            case R.id.comment_rl:
                IntentTools.startNewsComment(this, id);
                break;

            case R.id.collect_rl:

                if (StaticControll.isLogin()) {
                    if (newsData == null) {
                        break;
                    }
                    // The current favorite status picks collect or uncollect. The matching onData
                    // branch then flips the status, so repeated taps alternate.
                    if (newsData.getFavoriteStatus() == 0) {
                        OtherController.getInstance().newsCollect(this, id);
                    } else {
                        OtherController.getInstance().unNewsCollect(this, id);
                    }
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.goods_rl:
                if (StaticControll.isLogin()) {
                    if (newsData == null) {
                        break;
                    }
                    // Same toggle as favorites, driven by digStatus: 0 sends a like, anything else
                    // removes it.
                    if (newsData.getDigStatus() == 0) {
                        OtherController.getInstance().digNews(this, id);
                    } else {
                        OtherController.getInstance().unDigNews(this, id);
                    }
                } else {
                    IntentTools.startLogin(this);
                }
                break;
        }
    }


    /**
     * Only the article id and text are sent; replyId is not used. The response arrives in onData's
     * saveNewsComment branch.
     */
    @Override
    public void commentClick(String content, String replyId) {
        OtherController.getInstance().saveNewsComment(this, id, content);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all video players when the screen leaves the foreground. The same release runs
        // again in onDestroy.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
