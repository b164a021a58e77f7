/*
 * Shows one news item with a video player, tags, like and favourite toggles, a related-news list
 * and a paged comment thread with replies, deletion and emoji input. initView reads the item id
 * from the intent and sends three requests: detail, first comment page and related news. Every
 * response comes back through onData, which picks a branch by flag and updates the views and the
 * shared state. That state is articleData, the commentData list with its beginTime cursor, and the
 * haveMore and loadingComment paging flags. Comment actions first record their target in
 * commentPosition, replyPosition, replyId or digPosition. The dialog callbacks and response
 * branches read those fields later, so the recording call must come before the request it leads
 * to.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.EmojiParser;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.EmojiViewPageAdapter;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgNewsCommentPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgReplayPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgTieZiCommentDelectDialog;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareUtils;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsAboutNewsAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsCommentAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentReplayResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsViewBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.ReplyViewsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as listener for the delete dialog, the comment popup, the reply popup, the emoji pager and
 * its own click handler. The comment adapter reaches it through the public methods PopUpDialog,
 * PopUpDeleteDialog, digPost and startCommentReply.
 */
public class NewsArticleThreeDetailActivity extends BaseActivity implements SgTieZiCommentDelectDialog.SgTieZiCommentDeleteListener, SgNewsCommentPop.SgNewsListener, SgReplayPop.SgRepalyListener, View.OnClickListener, EmojiViewPageAdapter.EmojiSelectedDelegate {
    /**
     * ButterKnife.bind fills these fields in initView, so no code may touch them before that call.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.news_title)
    TextView newsTitle;
    @Bind(R.id.news_share)
    ImageView newsShare;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.left_msg_video)
    JCVideoPlayerStandard videoPlay;
    @Bind(R.id.video_title)
    TextView title;
    /**
     * This id comes from the com.base.view resource class, not the app's R.
     */
    @Bind(com.base.view.R.id.time)
    TextView time;
    @Bind(R.id.view_numb)
    TextView viewNumb;
    @Bind(R.id.wordWrap)
    WordWrapView wordWrap;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.goods_numb)
    TextView goodsNumb;
    @Bind(R.id.about_rl)
    RelativeLayout aboutRl;
    @Bind(R.id.about_recycler_view)
    RecyclerView aboutRecyclerView;
    @Bind(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @Bind(R.id.edit_comment)
    EditText editComment;
    @Bind(R.id.add_face)
    ImageView addFace;
    @Bind(R.id.collect_img)
    ImageView collectImg;
    @Bind(R.id.emoji_cancle)
    TextView emojiCancle;
    @Bind(R.id.emojiPager)
    ViewPager emojiPager;
    @Bind(R.id.emojiPageControl)
    LinearLayout emojiPageControl;
    @Bind(R.id.emojiLayout)
    LinearLayout emojiLayout;
    @Bind(R.id.reprintTv)
    TextView reprintTv;


    /**
     * Item id from the "id" intent extra. Every article-level request (detail, comments, related,
     * like, favourite, comment save) is sent with it.
     */
    private String id;

    /**
     * Stays null until a detail response with status 1 arrives. The share, favourite and like
     * handlers return early while it is null.
     */
    NewsViewBean.DataBean articleData;  //全局对象
    private ShareUtils shareUtils;
    /**
     * Target of the pending delete or reply. PopUpDialog and PopUpDeleteDialog set it, and
     * delete() and the reply popup read it.
     */
    private String replyId = null;
    /**
     * Index in commentData of the comment being replied to or deleted. It stays -1 until one of
     * the popup methods sets it.
     */
    private int commentPosition = -1;
    private String replyName = null;
    /**
     * A value of -1 means the deleted target is a top-level comment; any other value marks a reply
     * inside the comment at commentPosition. The deleteNewsComment branch chooses its path on
     * this.
     */
    private int replyPosition = -1;


    @Override
    protected void initView() {
        // Binding must happen before the listeners and requests below, because they use the bound
        // views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        OtherController.getInstance().getNewsView(this, id);
        // The flag is set before the first page is requested, so the scroll listener cannot send a
        // second request for the same page before this one returns.
        loadingComment = true;
        // On this first call both cursors are still null. After each page, beginTime becomes the
        // createTime of the last loaded comment.
        OtherController.getInstance().findNewsComment(this, id, endTime, beginTime);
        OtherController.getInstance().findNewsRelate(this, id);
        initMessageSendEmojiView();
    }

    @Override
    protected void initEvent() {
        // The dialogs and popups are built here. PopUpDialog, PopUpDeleteDialog, myReply and
        // commodityOnClick use them, so those methods need initEvent to have run.
        commentDeleteDialog = new SgTieZiCommentDelectDialog(this);
        commentDeleteDialog.setSgTieZiCommentDeleteListener(this);
        sgNewsCommentPop = new SgNewsCommentPop(this);
        sgNewsCommentPop.setSgNewsCommentListener(this);
        sgNewsCommentPop.initPopup();
        sgReplayPop = new SgReplayPop(this);
        sgReplayPop.setSgRepalyListener(this);
        sgReplayPop.initPopup();

        // Turning off vertical scrolling in both lists leaves scrolling to the enclosing
        // NestedScrollView. Its scroll listener below is what triggers comment paging.
        aboutRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Shows the emoji panel and hides the soft keyboard, so only one input surface is open at
        // a time.
        addFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiLayout.setVisibility(View.VISIBLE);
                hideKeyboard(editComment);
            }
        });

        // Closes the emoji panel and gives focus back to the comment field. inputKeyWord toggles
        // the keyboard rather than forcing it open.
        emojiCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                inputKeyWord();
            }
        });

        // Returning false lets the EditText still handle the touch, so the cursor and keyboard
        // behave normally, while the emoji panel is hidden.
        editComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                return false;
            }
        });

        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the send action is consumed. Empty text shows a toast instead of sending,
                // and in both cases the keyboard is hidden and the field cleared.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    String content = editComment.getText().toString();
                    if (StringTools.isNullOrEmpty(content)) {
                        Toast.makeText(NewsArticleThreeDetailActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        OtherController.getInstance().saveNewsComment(NewsArticleThreeDetailActivity.this, id, content);
                    }
                    hideKeyboard(editComment);
                    editComment.setText("");
                    return true;
                }
                return false;
            }
        });

        // These two views use the activity's onClick switch, which checks login before any like or
        // favourite request.
        collectImg.setOnClickListener(this);
        goodsImg.setOnClickListener(this);

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's single child holds the whole page. For example, with a child
                // 3000 px tall in a 1800 px viewport, paging starts once scrollY reaches 1200.
                View childView = nestedScrollview.getChildAt(0);
                // The bottom is reached when scrollY reaches the child's height minus the viewport
                // height. Another page is requested only while haveMore is true and no page
                // request is pending.
                if (scrollY >= childView.getHeight() - nestedScrollview.getHeight() && haveMore && !loadingComment) {

                    loadingComment = true;
                    OtherController.getInstance().findNewsComment(NewsArticleThreeDetailActivity.this, id, endTime, beginTime);
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        newsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the title, image and memo from the detail response, so taps before
                // it arrives do nothing.
                if (articleData == null) {
                    return;
                }
                shareUtils = new ShareUtils(NewsArticleThreeDetailActivity.this, articleData.getShareMemo(), id, articleData.getImg(), articleData.getTitle(), 12);
                shareUtils.ShareShopPopUpDialog();
            }
        });
        // Opens the related-news screen for the same item id.
        aboutRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startNewsAbout(NewsArticleThreeDetailActivity.this, id);
            }
        });

    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_detail_article_video;
    }

    /**
     * Chooses a branch by comparing flag with each HttpConfig request type, then casts result to
     * that request's response type. A status of 1 means success. Any other status shows the
     * server's message and changes nothing.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object attachment, Map<String, Object> params) {
        if (flag == HttpConfig.getNewsView.getType()) {
            NewsViewBean viewBean = (NewsViewBean) result;
            if (viewBean.getStatus() == 1) {
                NewsViewBean.DataBean data = viewBean.getData();
                // Kept for the share, like and favourite handlers, which read and update this
                // object in place.
                this.articleData = data;
                title.setText(data.getTitle());
                String timeStr = CreateTimeUtil.time(data.getCreateTime(), 4);
                time.setText(timeStr);
                newsTitle.setText(data.getColumnName());
                viewNumb.setText(data.getReadNum() + "");
                // The reprint line is hidden when the response has no reprint memo.
                if (data.getReprintMemo() != null) {
                    reprintTv.setText(data.getReprintMemo());
                } else {
                    reprintTv.setVisibility(View.GONE);
                }
                if (data.getUrl() != null) {
                    // The video URL in the response is prefixed with Api.imageServer before it is
                    // handed to the player.
                    videoPlay.setUp(Api.imageServer + data.getUrl(), 1, "");
                }
                if (data.getImg() != null) {
                    GlideImage.glideInto(this, data.getImg(), videoPlay.thumbImageView, 10);
                }
                digInit(data);
                // The label string is split on commas, and each part becomes a tag chip. For
                // example, "sport,local" adds "#sport#" and "#local#" to wordWrap.
                String[] strings = data.getLabel().split(",");
                wordWrap.setVisibility(View.VISIBLE);

                for (String string : strings) {
                    View view = LinearLayout.inflate(this, R.layout.hp_item_search_every, null);
                    TextView tv = (TextView) view.findViewById(R.id.search_history_tv);
                    tv.setText("#" + string + "#");
                    wordWrap.addView(view);
                }
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, viewBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.findNewsRelate.getType()) {
            NewsColumnListBean bean = (NewsColumnListBean) result;
            if (bean.getStatus() == 1) {
                List<NewsColumnListBean.DataBean> data = bean.getData();
                // Every related-news response replaces the adapter with a new one built on the
                // returned list.
                newsAboutNewsAdapter = new NewsAboutNewsAdapter(this, data);
                aboutRecyclerView.setAdapter(newsAboutNewsAdapter);
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.findNewsComment.getType()) {
            NewsCommentListBean commentListBean = (NewsCommentListBean) result;
            // Cleared before the status check, so a failed or error page still lets the next
            // scroll request again.
            loadingComment = false;
            if (commentListBean.getStatus() == 1) {
                List<NewsCommentBean> commentBean = commentListBean.getData();
                // A page with fewer than 10 comments is treated as the last one. For example, 7
                // results set haveMore to false, and scrolling stops requesting more.
                if (commentBean.size() < 10) {
                    haveMore = false;
                }
                // Pages are appended to the shared list that the adapter reads, so the adapter
                // sees the new items without being rebuilt.
                commentData.addAll(commentBean);
                // A null beginTime means nothing has loaded yet, so the adapter is created here.
                // Because an empty first page leaves beginTime null, the next response also builds
                // a fresh adapter.
                if (beginTime == null) {
                    newsCommentAdapter = new NewsCommentAdapter(NewsArticleThreeDetailActivity.this, commentData);
                    commentRecyclerView.setAdapter(newsCommentAdapter);
                } else {
                    newsCommentAdapter.notifyDataSetChanged();
                }
                // The cursor moves to the last comment's createTime. For example, if the last
                // loaded comment has createTime 1700, the next request passes 1700 as beginTime.
                if (commentData.size() > 0)
                    beginTime = commentData.get(commentData.size() - 1).getCreateTime();
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, commentListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.digNews.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The local copy is updated only after the server accepts the like: status set to
                // 1, count raised by one, then digInit redraws the icons and count text.
                articleData.setDigStatus(1);
                articleData.setDigNum(articleData.getDigNum() + 1);
                digInit(articleData);
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.unDigNews.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                articleData.setDigStatus(0);
                articleData.setDigNum(articleData.getDigNum() - 1);
                digInit(articleData);
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.newsCollect.getType()) {
            // Favouriting changes only the status and not any count. digInit is reused to redraw
            // the favourite icon.
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                articleData.setFavoriteStatus(1);
                digInit(articleData);
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.unNewsCollect.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                articleData.setFavoriteStatus(0);
                digInit(articleData);
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.saveNewsComment.getType()) {
            NewsCommentResultBean replayBean = (NewsCommentResultBean) result;
            if (replayBean.getStatus() == 1) {
                Toast.makeText(NewsArticleThreeDetailActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                // After a comment is saved, paging is reopened and another page is requested from
                // the current beginTime. The result is appended to commentData, not reloaded from
                // the start.
                haveMore = true;
                loadingComment = true;
                OtherController.getInstance().findNewsComment(NewsArticleThreeDetailActivity.this, id, endTime, beginTime);
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, replayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.saveNewsCommentReply.getType()) {
            NewsCommentReplayResultBean replayBean = (NewsCommentReplayResultBean) result;
            if (replayBean.getStatus() == 1) {
                ReplyViewsBean data = replayBean.getData();
                // commentPosition was recorded by PopUpDialog when the reply popup was opened. The
                // returned reply is appended to that comment's reply list, which is created when
                // the comment has none, and its replyNum goes up by one.
                NewsCommentBean newsCommentBean = commentData.get(commentPosition);
                commentData.get(commentPosition).setReplyNum(commentData.get(commentPosition).getReplyNum() + 1);
                if (newsCommentBean.getReplyViews() == null) {
                    List<ReplyViewsBean> replyViews = new ArrayList<>();
                    replyViews.add(data);
                    commentData.get(commentPosition).setReplyViews(replyViews);
                } else {
                    List<ReplyViewsBean> replyViews = newsCommentBean.getReplyViews();
                    replyViews.add(data);
                    commentData.get(commentPosition).setReplyViews(replyViews);
                }
                if (newsCommentAdapter != null) {
                    newsCommentAdapter.notifyItemChanged(commentPosition);
                }
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, replayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.digNewsComment.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // digPosition was recorded by digPost just before the request, so only one comment
                // like can be pending at a time. A later digPost overwrites the index.
                commentData.get(digPosition).setDigNum(commentData.get(digPosition).getDigNum() + 1);
                commentData.get(digPosition).setDigStatus(1);
                if (newsCommentAdapter != null) {
                    newsCommentAdapter.notifyItemChanged(digPosition);
                }
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.unDigNewsComment.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                commentData.get(digPosition).setDigNum(commentData.get(digPosition).getDigNum() - 1);
                commentData.get(digPosition).setDigStatus(0);
                if (newsCommentAdapter != null) {
                    newsCommentAdapter.notifyItemChanged(digPosition);
                }
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.deleteNewsComment.getType()) {
            NewsCommentResultBean resultBean = (NewsCommentResultBean) result;
            if (resultBean.getStatus() == 1) {
                // For a reply, the server's returned comment supplies the new reply list, which
                // may be null, and only that row is redrawn. For a top-level comment, the entry at
                // commentPosition is removed and the whole list is refreshed.
                if (replyPosition != -1) {
                    NewsCommentBean data = resultBean.getData();
                    List<ReplyViewsBean> replyViews = null;
                    if (data.getReplyViews() != null) {
                        replyViews = data.getReplyViews();
                    }
                    commentData.get(commentPosition).setReplyViews(replyViews);
                    if (newsCommentAdapter != null) {
                        newsCommentAdapter.notifyItemChanged(commentPosition);
                    }
                } else {
                    commentData.remove(commentPosition);
                    if (newsCommentAdapter != null) {
                        newsCommentAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                Toast.makeText(NewsArticleThreeDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // A failed comment request may be retried by scrolling again.
        loadingComment = false;
    }

    /**
     * A status of 0 selects the normal icon and any other value the active one. The count is shown
     * with a "人赞" suffix, so a digNum of 5 reads "5人赞".
     */
    private void digInit(NewsViewBean.DataBean data) {
        if (data.getDigStatus() == 0) {
            goodsImg.setImageResource(R.mipmap.icon_news_good_normal);
        } else {
            goodsImg.setImageResource(R.mipmap.icon_news_good_active);
        }
        goodsNumb.setText(data.getDigNum() + "人赞");
        if (data.getFavoriteStatus() == 0) {
            collectImg.setImageResource(R.mipmap.icon_news_collect_normal);
        } else {
            collectImg.setImageResource(R.mipmap.icon_news_collect_active);
        }

    }

    /**
     * 底部弹框
     */
    SgNewsCommentPop sgNewsCommentPop;
    /**
     * Confirms deletion of a comment or reply. Its delete() callback sends the request for
     * replyId.
     */
    SgTieZiCommentDelectDialog commentDeleteDialog;
    SgReplayPop sgReplayPop;
    private NewsCommentAdapter newsCommentAdapter;
    private NewsAboutNewsAdapter newsAboutNewsAdapter;
    /**
     * Paging cursor: the createTime of the last comment in commentData. It is null until a page
     * with at least one comment has loaded.
     */
    Integer beginTime;
    /**
     * Nothing in this class assigns it, so it stays null and is passed as-is to every
     * findNewsComment call.
     */
    Integer endTime;
    /**
     * Set false once a short page arrives, and set back to true after a comment is saved.
     */
    boolean haveMore = true;
    /**
     * True while a comment page request is awaiting its response.
     */
    boolean loadingComment = false;
    /**
     * The list NewsCommentAdapter displays. commentPosition and digPosition are indexes into it,
     * so removals shift the positions of the rows after the removed one.
     */
    List<NewsCommentBean> commentData = new ArrayList<>();
    /**
     * Index of the comment whose like or unlike request is pending. It stays -1 until digPost
     * runs.
     */
    int digPosition = -1;

    /**
     * The popup is shown first and the reply target is recorded right after. The popup's callbacks
     * only run on later user taps, by which time these fields are set.
     */
    public void PopUpDialog(String id, int position, String userName, int parmentPosition) {
        sgNewsCommentPop.tab1OnClick(back);
        replyId = id;
        commentPosition = position;
        replyName = userName;
        replyPosition = parmentPosition;
    }

    /**
     * The delete dialog is shown as a fragment, and the target is recorded for delete() to use.
     * replyName is set to the current user's name from UserPreference.
     */
    public void PopUpDeleteDialog(String id, int position, int replyPosition) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        commentDeleteDialog.show(fragmentTransaction, "SgTieZiCommentDelectDialog");
        replyId = id;
        replyName = UserPreference.getName();
        commentPosition = position;
        this.replyPosition = replyPosition;
    }

    /**
     * A digStatus of 0 means the comment is not yet liked, so the method sends a like; any other
     * value sends an unlike. The position is stored first so the response branch knows which row
     * to update.
     */
    public void digPost(String id, int digStatus, int position) {
        digPosition = position;
        if (digStatus == 0) {
            OtherController.getInstance().digNewsComment(NewsArticleThreeDetailActivity.this, id);
        } else {
            OtherController.getInstance().unDigNewsComment(NewsArticleThreeDetailActivity.this, id);
        }
    }

    @Override
    public void popIsDismiss() {
    }

    /**
     * 隐藏键盘
     *
     * @param editText
     */
    private void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();

    }

    /**
     * 弹出键盘
     */
    private void inputKeyWord() {

        // toggleSoftInput flips the keyboard's current state, so it opens a hidden keyboard but
        // would close one that is already showing.
        InputMethodManager imm = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);


    }

    /**
     * Opens the comment-reply screen for the given comment id.
     */
    public void startCommentReply(String id) {
        IntentTools.startNewsCommentCallBack(this, id);
    }

    @Override
    public void delete() {
        // Uses the replyId recorded by PopUpDeleteDialog. The response is handled in the
        // deleteNewsComment branch, which reads commentPosition and replyPosition.
        OtherController.getInstance().deleteNewsComment(NewsArticleThreeDetailActivity.this, replyId);
    }

    @Override
    public void myReply() {
        // Fills the reply popup with the recorded name and target before showing it.
        // commodityOnClick does the same.
        sgReplayPop.setData(replyName, replyId);
        sgReplayPop.showPop();
    }

    @Override
    public void commodityOnClick() {
        sgReplayPop.setData(replyName, replyId);
        sgReplayPop.showPop();
    }

    @Override
    public void repalyDissmiss() {

    }

    @Override
    public void replayClick(String content, String replyId) {
        // The replyId here is the parameter passed back by the popup, not the field, although
        // setData was given the field's value.
        OtherController.getInstance().saveNewsCommentReply(NewsArticleThreeDetailActivity.this, replyId, content);
    }

    @Override
    public void onClick(View v) {
        // Only collect_img and goods_img register this listener in the shown code. Both require
        // login, and both do nothing until articleData has loaded.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.collect_img:
                if (StaticControll.isLogin()) {
                    if (articleData == null) {
                        break;
                    }
                    // The current favourite status chooses between favourite and unfavourite. The
                    // icon changes only when the matching response succeeds.
                    if (articleData.getFavoriteStatus() == 0) {
                        OtherController.getInstance().newsCollect(NewsArticleThreeDetailActivity.this, id);
                    } else {
                        OtherController.getInstance().unNewsCollect(NewsArticleThreeDetailActivity.this, id);
                    }
                } else {
                    IntentTools.startLogin(NewsArticleThreeDetailActivity.this);
                }
                break;
            case R.id.goods_img:
                if (StaticControll.isLogin()) {
                    if (articleData == null) {
                        break;
                    }
                    if (articleData.getDigStatus() == 0) {
                        OtherController.getInstance().digNews(NewsArticleThreeDetailActivity.this, id);
                    } else {
                        OtherController.getInstance().unDigNews(NewsArticleThreeDetailActivity.this, id);
                    }
                } else {
                    IntentTools.startLogin(NewsArticleThreeDetailActivity.this);
                }
                break;
            default:
                break;
        }
    }

    //表情
    private void initMessageSendEmojiView() {
        // Emoji from five categories are joined into one list in a fixed order. getEmojiList skips
        // any category that is missing or empty.
        HashMap<String, ArrayList<String>> emoMap = EmojiParser.getInstance(this).getEmoMap();

        ArrayList<String> emojiList = new ArrayList<>();
        getEmojiList(emojiList, emoMap.get("people"));
        getEmojiList(emojiList, emoMap.get("objects"));
        getEmojiList(emojiList, emoMap.get("nature"));
        getEmojiList(emojiList, emoMap.get("places"));
        getEmojiList(emojiList, emoMap.get("symbols"));

        //get viewPage adapter
        final EmojiViewPageAdapter adpter = new EmojiViewPageAdapter(this, emojiList, 7);
        // The pager shows the flat emoji list in pages, and taps come back through clickPerEmoji.
        emojiPager.setAdapter(adpter);
        adpter.setEmojiSelectDelegate(NewsArticleThreeDetailActivity.this);

        // One indicator dot is made per adapter page, and the first starts as focused. Margins are
        // set after addView because the layout params are only created when the view is added to
        // the LinearLayout.
        final ImageView[] pageControlImageViews = new ImageView[adpter.getPageViewSize()];
        for (int i = 0; i < adpter.getPageViewSize(); i++) {
            ImageView img = new ImageView(this);
            pageControlImageViews[i] = img;
            if (i == 0) {
                img.setBackgroundResource(R.drawable.starting_page_control_focused);
            } else {
                img.setBackgroundResource(R.drawable.starting_page_control_normal);
            }
            emojiPageControl.addView(img);
            LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            imgLayoutParams.leftMargin = 6;
            imgLayoutParams.rightMargin = 6;
            img.setLayoutParams(imgLayoutParams);
        }

        // When a page is selected, its dot is set focused and every other dot normal, so exactly
        // one dot shows as focused.
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pageControlImageViews.length; i++) {

                    pageControlImageViews[position].setBackgroundResource(R.drawable.starting_page_control_focused);

                    if (position != i) {
                        pageControlImageViews[i].setBackgroundResource(R.drawable.starting_page_control_normal);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Copies every entry from soure onto the end of targen, keeping their order. It does nothing
     * when either list is null or soure is empty.
     */
    private void getEmojiList(ArrayList<String> targen, ArrayList<String> soure) {
        if (targen == null || soure == null || soure.size() == 0) {
            return;
        }

        for (String string : soure) {
            targen.add(string);
        }
    }

    @Override
    public void clickPerEmoji(String emojiStr, boolean isDelete) {
        // An emojiStr of "-1" is ignored. Any other value either appends that emoji or, when
        // isDelete is true, deletes from the field.
        if (!emojiStr.equals("-1")) {
            if (!isDelete) {
                // The emoji's unicode form is appended to the current text, and the whole text is
                // re-rendered through convertToHtml. The cursor is then moved to the end so typing
                // continues after the emoji.
                String convertContent = editComment.getText().toString() + EmojiParser.getInstance(this).convertUnicode(emojiStr);
                editComment.setText(EmojiParser.getInstance(this).convertToHtml(convertContent, this));
                editComment.setSelection(editComment.getText().toString().length());
                editComment.requestFocus();
            } else {
                if (editComment.getText().length() > 0) {
                    // A delete key press is simulated with a down and an up event, so the EditText
                    // removes text before the cursor just as a real delete key would. Nothing
                    // happens on an empty field.
                    editComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    editComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Players are released when the screen is paused and again on destroy, so no video keeps
        // playing after the user leaves.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
