/*
 * Shows one news article. A WebView loads the article page from the server, while native views
 * show the title, time, read count, tags, like and favorite state, related articles and a paged
 * comment list with replies and an emoji keyboard. initView binds the views and sends the article,
 * first-comment-page and related requests, and initEvent wires the listeners and comment dialogs.
 * Server replies are handled in onData, which branches on the HttpConfig request type and updates
 * articleData, commentData and the adapters. Comment actions store their target in replyId,
 * commentPosition, replyPosition or digPosition before a request goes out, and the matching onData
 * branch reads those fields back.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.app.Dialog;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsArticleOneDetailActivity extends BaseActivity implements SgTieZiCommentDelectDialog.SgTieZiCommentDeleteListener, SgNewsCommentPop.SgNewsListener, SgReplayPop.SgRepalyListener, View.OnClickListener, EmojiViewPageAdapter.EmojiSelectedDelegate {


    /**
     * Article id taken from the launching intent. It goes into the page URL and into the article,
     * comment-list, new-comment, like, favorite and related requests.
     */
    private String id;
    /**
     * Loading dialog shown in initView and closed when the WebView finishes a page or the activity
     * is destroyed; every use is null-checked.
     */
    private Dialog runDialog;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.news_title)
    TextView newsTitle;
    @Bind(R.id.news_share)
    ImageView newsShare;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(com.base.view.R.id.time)
    TextView time;
    @Bind(R.id.view_numb)
    TextView viewNumb;
    @Bind(R.id.webView)
    WebView webView;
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
    /**
     * Replaced with a new adapter each time the related-articles request succeeds.
     */
    private NewsAboutNewsAdapter newsAboutNewsAdapter;
    @Bind(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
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
    //回复评论对象
    SgNewsCommentPop sgNewsCommentPop;
    //回复的回复对象
    SgReplayPop sgReplayPop;
    /**
     * Id of the comment or reply targeted by the current reply or delete action; it is set by
     * PopUpDialog or PopUpDeleteDialog and read by myReply, commodityOnClick and delete.
     */
    private String replyId = null;
    /**
     * Index in commentData of the comment being replied to or deleted; -1 until one of the popup
     * methods sets it.
     */
    private int commentPosition = -1;
    /**
     * Name passed to the reply popup. PopUpDeleteDialog sets it to the logged-in user's name.
     */
    private String replyName = null;
    /**
     * -1 when a top-level comment is targeted, otherwise the index passed by the adapter. The
     * delete branch of onData uses this value to choose between removing a whole comment and
     * replacing a reply list.
     */
    private int replyPosition = -1;
    //删除回复对象
    SgTieZiCommentDelectDialog commentDeleteDialog;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    /**
     * Not assigned in this class; it is passed unchanged with every comment-page request.
     */
    Integer endTime;
    /**
     * Paging cursor. It is null until a page has loaded comments, then holds the createTime of the
     * last comment in commentData and is sent with the next request. While it is null, onData
     * builds a new comment adapter instead of refreshing the old one.
     */
    Integer beginTime;
    /**
     * Becomes false when a page brings fewer than 10 comments, which stops scroll paging. A
     * successful new comment sets it back to true.
     */
    boolean haveMore = true;
    /**
     * True while a comment-page request is pending, so the scroll listener does not send a second
     * one. It is cleared by the findNewsComment reply and by onFail.
     */
    private boolean commentLoading = false;
    /**
     * All comments loaded so far, in the order the pages arrived. It is given to
     * NewsCommentAdapter when the first page lands; later pages are appended and followed by a
     * notify call.
     */
    List<NewsCommentBean> commentData = new ArrayList<>();
    @Bind(R.id.reprintTv)
    TextView reprintTv;
    /**
     * Created when the first comment page is handled; until then the row-update branches skip
     * their notify calls because of the null checks.
     */
    private NewsCommentAdapter newsCommentAdapter;
    /**
     * Article data from the last successful getNewsView reply. It is null until then, so the
     * share, like and favorite clicks return early. The like and favorite branches change it in
     * place and redraw from it.
     */
    NewsViewBean.DataBean articleData;
    private ShareUtils shareUtils;
    /**
     * Order matters here. bind runs first because every later step uses bound views.
     * commentLoading is set before the first comment request, so scrolling during the first load
     * does not send a duplicate. That request goes out with both cursors still null.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        OtherController.getInstance().getNewsView(this, id);
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在加载。。。", 1);
        if (runDialog != null) { runDialog.show(); }
        // The article body is not taken from the getNewsView reply; it is loaded as a server page
        // keyed by the same id.
        String url = Api.baseUrl +"/api/news/getNewsPage.do?id="+ id;
        init(url);
        commentLoading = true;
        OtherController.getInstance().findNewsComment(this,id,endTime,beginTime);
        OtherController.getInstance().findNewsRelate(this,id);
        initMessageSendEmojiView();
    }

    @Override
    protected void initEvent() {
        //删除回复
        commentDeleteDialog = new SgTieZiCommentDelectDialog(this);
        commentDeleteDialog.setSgTieZiCommentDeleteListener(this);
        //回复评论
        sgNewsCommentPop = new SgNewsCommentPop(this);
        sgNewsCommentPop.setSgNewsCommentListener(this);
        // Both popups are built once here and reused for every comment action.
        sgNewsCommentPop.initPopup();
        //回复的回复
        sgReplayPop = new SgReplayPop(this);
        sgReplayPop.setSgRepalyListener(this);
        sgReplayPop.initPopup();
        //关于
        aboutRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //评论列表
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Opening the emoji panel hides the soft keyboard so the two do not share the screen.
        addFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emojiLayout.setVisibility(View.VISIBLE);
                hideKeyboard(editComment);
            }
        });
        // Closing the emoji panel gives focus back to the comment box and forces the keyboard open
        // through inputKeyWord.
        emojiCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                inputKeyWord();
            }
        });
        // Returning false leaves the touch to the EditText's own handling, so cursor placement and
        // the keyboard still work; the listener only closes the emoji panel first.
        editComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                return false;
            }
        });


        // Only the send action is consumed. Blank text shows a toast and sends nothing; either way
        // the keyboard closes, the box is cleared and true is returned. Any other action returns
        // false and gets the default handling.
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = editComment.getText().toString();
                    if (StringTools.isNullOrEmpty(content)) {
                        Toast.makeText(NewsArticleOneDetailActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        OtherController.getInstance().saveNewsComment(NewsArticleOneDetailActivity.this, id, content);
                    }
                    hideKeyboard(editComment);
                    editComment.setText("");
                    flag = true;
                }
                return flag;
            }
        });

        collectImg.setOnClickListener(this);
        goodsImg.setOnClickListener(this);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The content child of the scroll view; its height minus the viewport height gives
                // the largest scrollY.
                View view = nestedScrollview.getChildAt(0);
                // The bottom is reached once scrollY is at least the content height minus the
                // viewport height. For content 3000 px tall in an 1800 px viewport, that is from
                // scrollY 1200 on. A scroll event past that point requests the next page while
                // haveMore is true and no comment request is still pending.
                if (scrollY >= (view.getHeight() - nestedScrollview.getHeight())) {
                    if (haveMore && !commentLoading) {
                        commentLoading = true;
                        OtherController.getInstance().findNewsComment(NewsArticleOneDetailActivity.this,id,endTime,beginTime);
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sharing needs the memo, image and title of the loaded article, so the button does
        // nothing until getNewsView has succeeded.
        newsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleData == null) {
                    return;
                }
                shareUtils = new ShareUtils(NewsArticleOneDetailActivity.this, articleData.getShareMemo(),id, articleData.getImg(), articleData.getTitle(), 12);
                shareUtils.ShareShopPopUpDialog();
            }
        });
        aboutRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startNewsAbout(NewsArticleOneDetailActivity.this,id);
            }
        });
    }

    @Override
    protected void initData() {



    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_detail_article_h5;
    }

    /**
     * Each branch casts object to the reply bean of its request type. A status of 1 means success;
     * any other status shows the server message as a toast and changes nothing.
     */
    @Override
    public void onData(Serializable object, int type, boolean isFromServer, Object attachObj, Map<String, Object> params) {
        if (type == HttpConfig.getNewsView.getType()){
            NewsViewBean bean = (NewsViewBean) object;
            if (bean.getStatus() == 1) {
                NewsViewBean.DataBean data = bean.getData();
                articleData = data;
                title.setText(data.getTitle());
                String timeStr = CreateTimeUtil.time(data.getCreateTime(), 4);
                time.setText(timeStr);
                newsTitle.setText(data.getColumnName());
                viewNumb.setText(data.getReadNum() + "");
                // A null reprint memo hides the view, while an empty string is still set as text
                // and stays visible.
                if (data.getReprintMemo() != null){
                    reprintTv.setText(data.getReprintMemo());
                }else {
                    reprintTv.setVisibility(View.GONE);
                }
                digInit(data);
                // Each comma-separated label becomes one chip wrapped in #, so "a,b" gives "#a#"
                // and "#b#". An empty label string gives one chip reading "##", because split
                // returns a single empty element.
                String[] strings = data.getLabel().split(",");
                wordWrap.setVisibility(View.VISIBLE);
                for (String string : strings) {
                    // Inflated with no parent; wordWrap.addView attaches each chip afterwards.
                    View view = LinearLayout.inflate(this, R.layout.hp_item_search_every, null);
                    TextView tv = (TextView) view.findViewById(R.id.search_history_tv);
                    tv.setText("#"+string+"#");
                    wordWrap.addView(view);
                }
            } else {
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.findNewsRelate.getType()){
            NewsColumnListBean bean = (NewsColumnListBean) object;
            if (bean.getStatus() == 1) {
                List<NewsColumnListBean.DataBean> data = bean.getData();
                newsAboutNewsAdapter = new NewsAboutNewsAdapter(this, data);
                aboutRecyclerView.setAdapter(newsAboutNewsAdapter);
            } else {
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.findNewsComment.getType()){
            NewsCommentListBean commentListBean = (NewsCommentListBean)object;
            // Cleared before the status check, so a failed page also allows the next scroll to try
            // again.
            commentLoading = false;
            if (commentListBean.getStatus() == 1) {
                List<NewsCommentBean> commentBean = commentListBean.getData();
                // A page shorter than 10 ends paging: 7 comments set haveMore to false, while
                // exactly 10 leave it true.
                if (commentBean.size() < 10) {
                    haveMore = false;
                }
                commentData.addAll(commentBean);
                // While beginTime is null this is the first page to bring comments, so the adapter
                // is created and attached. Later pages only refresh the existing one.
                if (beginTime == null) {
                    newsCommentAdapter = new NewsCommentAdapter(this, commentData);
                    commentRecyclerView.setAdapter(newsCommentAdapter);
                } else {
                    newsCommentAdapter.notifyDataSetChanged();
                }
                // The cursor advances to the last loaded comment's createTime. If the list is
                // still empty it stays null, and the next reply builds the adapter again.
                if (commentData.size()>0){
                    beginTime = commentData.get(commentData.size() - 1).getCreateTime();
                }
            } else {
                Toast.makeText(this,commentListBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.digNews.getType()){
            SuccessResultBean resultBean= (SuccessResultBean) object;
            if (resultBean.getStatus() == 1 ){
                // Counts change locally by one instead of being reloaded, so a like at 5 shows 6;
                // digInit then redraws the icons and the text.
                articleData.setDigStatus(1);
                articleData.setDigNum(articleData.getDigNum()+1);
                digInit(articleData);
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.unDigNews.getType()){
            SuccessResultBean resultBean= (SuccessResultBean) object;
            if (resultBean.getStatus() == 1 ){
                articleData.setDigStatus(0);
                articleData.setDigNum(articleData.getDigNum()-1);
                digInit(articleData);
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.newsCollect.getType()){
            SuccessResultBean resultBean= (SuccessResultBean) object;
            if (resultBean.getStatus() == 1 ){
                // Favorite replies only flip the status; there is no favorite count to adjust.
                articleData.setFavoriteStatus(1);
                digInit(articleData);
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.unNewsCollect.getType()){
            SuccessResultBean resultBean= (SuccessResultBean) object;
            if (resultBean.getStatus() == 1 ){
                articleData.setFavoriteStatus(0);
                digInit(articleData);
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.saveNewsComment.getType()){
            NewsCommentResultBean replayBean = (NewsCommentResultBean) object;
            if (replayBean.getStatus() == 1){
                Toast.makeText(this,"评论成功",Toast.LENGTH_SHORT).show();
                // After a new comment, paging is reopened and another page is requested from the
                // current cursor, with commentLoading set as on a scroll request.
                haveMore = true;
                commentLoading = true;
                OtherController.getInstance().findNewsComment(this,id,endTime,beginTime);
            }else {
                Toast.makeText(this,replayBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.saveNewsCommentReply.getType()){
            NewsCommentReplayResultBean replayBean = (NewsCommentReplayResultBean) object;
            if (replayBean.getStatus() == 1){
                ReplyViewsBean data = replayBean.getData();

                // commentPosition was stored by PopUpDialog when the reply popup opened. The new
                // reply from the server is added to that comment's reply list, which is a new list
                // when it has none, and the reply count goes up by one.
                NewsCommentBean newsCommentBean = commentData.get(commentPosition);//要刷新的一条数据
                commentData.get(commentPosition).setReplyNum(commentData.get(commentPosition).getReplyNum()+1);
                if (newsCommentBean.getReplyViews() == null){
                   List<ReplyViewsBean> replyViews = new ArrayList<>();
                    replyViews.add(data);
                    commentData.get(commentPosition).setReplyViews(replyViews);
                }else {
                    List<ReplyViewsBean> replyViews =  newsCommentBean.getReplyViews();
                    replyViews.add(data);
                    commentData.get(commentPosition).setReplyViews(replyViews);
                }
                if (newsCommentAdapter != null){
                    // Only the affected row is redrawn.
                    newsCommentAdapter.notifyItemChanged(commentPosition);
                }
            }else {
                Toast.makeText(this,replayBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.digNewsComment.getType()){
            SuccessResultBean resultBean= (SuccessResultBean) object;
            if (resultBean.getStatus() == 1 ){
                // digPosition was set by digPost just before the request, so the row changed here
                // is the one whose like was tapped.
                commentData.get(digPosition).setDigNum(commentData.get(digPosition).getDigNum()+1);
                commentData.get(digPosition).setDigStatus(1);
                if (newsCommentAdapter != null){
                    newsCommentAdapter.notifyItemChanged(digPosition);
                }
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.unDigNewsComment.getType()){
            SuccessResultBean resultBean= (SuccessResultBean) object;
            if (resultBean.getStatus() == 1 ){
                commentData.get(digPosition).setDigNum(commentData.get(digPosition).getDigNum()-1);
                commentData.get(digPosition).setDigStatus(0);
                if (newsCommentAdapter != null){
                    newsCommentAdapter.notifyItemChanged(digPosition);
                }
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (type == HttpConfig.deleteNewsComment.getType()){
            NewsCommentResultBean resultBean= (NewsCommentResultBean) object;
            if (resultBean.getStatus() == 1 ){
                // A replyPosition other than -1 means a reply was deleted: the comment the server
                // returns supplies the new reply list, or null when it has none, for the stored
                // comment. With -1 the whole comment is removed and the list is fully refreshed,
                // because later positions shift.
                if (replyPosition != -1) {
                    NewsCommentBean data = resultBean.getData();
                    List<ReplyViewsBean> replyViews = null;
                    if(data.getReplyViews() != null){   //delete reply
                        replyViews = data.getReplyViews();
                    }
                    commentData.get(commentPosition).setReplyViews(replyViews);
                    if (newsCommentAdapter != null){
                        newsCommentAdapter.notifyItemChanged(commentPosition);
                    }
                } else {   //delete comment
                    commentData.remove(commentPosition);
                    if (newsCommentAdapter != null){
                        newsCommentAdapter.notifyDataSetChanged();
                    }
                }
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // A failed comment request may be retried by scrolling again.
        commentLoading = false;
    }

    /**
     * Redraws like and favorite state from data: status 0 shows the normal icon and any other
     * value the active one. The count text is digNum followed by 人赞, so 6 gives "6人赞".
     */
    private void digInit(NewsViewBean.DataBean data) {
        if (data.getDigStatus() == 0 ){
            goodsImg.setImageResource(R.mipmap.icon_news_good_normal);
        }else {
            goodsImg.setImageResource(R.mipmap.icon_news_good_active);
        }
        goodsNumb.setText(data.getDigNum()+ "人赞");
        if (data.getFavoriteStatus() == 0){
            collectImg.setImageResource(R.mipmap.icon_news_collect_normal);
        }else {
            collectImg.setImageResource(R.mipmap.icon_news_collect_active);
        }
    }


    /**
     * Row index of the pending comment like or unlike. It is set by digPost and read by the
     * digNewsComment and unDigNewsComment branches of onData.
     */
    int digPosition = -1;
    /**
     * Opens the comment action popup, then records its target. parmentPosition is kept as
     * replyPosition; it is read when a reply is sent or a delete succeeds.
     */
    public void PopUpDialog(String id, int position, String userName, int parmentPosition) {
        sgNewsCommentPop.tab1OnClick(back);
        replyId = id;
        commentPosition = position;
        replyName = userName;
        replyPosition = parmentPosition;
    }

    /**
     * Shows the delete dialog and records what to delete. The same replyId and positions are later
     * used by delete and by the delete branch of onData.
     */
    public void PopUpDeleteDialog(String id, int position, int replyPosition) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        commentDeleteDialog.show(fragmentTransaction,"SgTieZiCommentDelectDialog");
        replyId = id;
        replyName = UserPreference.getName();
        commentPosition = position;
        this.replyPosition = replyPosition;
    }

    /**
     * digStatus 0 means the comment is not yet liked, so a like is sent; any other value sends an
     * unlike.
     */
    public void digPost(String id, int digStatus, int position) {
        digPosition = position;
        if (digStatus == 0){
            OtherController.getInstance().digNewsComment(this,id);
        }else {
            OtherController.getInstance().unDigNewsComment(this,id);
        }
    }

    public void startCommentReply(String id) {
        IntentTools.startNewsCommentCallBack(this,id);
    }


    /**
     * Settings are applied just after loadUrl; wide viewport with overview mode lays the page out
     * at its declared width and zooms it out to fit the screen.
     */
    private void init(String webUrl) {
        webView.loadUrl(webUrl);
        // 获取WebView中的设置对象。
        WebSettings webSettings = webView.getSettings();
        // requestFocusFromTouch()方法，是获取WebView的焦点。
        webView.requestFocusFromTouch();
        // setJavaScriptEnabled(true);表示WebView是支持JavaScript的。
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 为WebView设置了WebViewClient对象。
        webView.setWebViewClient(new WebViewClient() {
            // 这个方法表示，所有的页面链接都在当前WebView中打开，而不是用系统自带浏览器打开
            // 或者其它浏览器。
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Returning true after loading the link here stops the system from handing it to
                // another app.
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs for every page this WebView loads, including followed links;
                // the isShowing check makes repeat dismisses harmless.
                if (runDialog != null && runDialog.isShowing()){ runDialog.dismiss();}
            }
        });
    }

    /**
     * Also clears focus, so the comment box loses its cursor along with the keyboard.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        v.clearFocus();
    }
    /**
     * SHOW_FORCED keeps the keyboard open even though it was opened in code, not by a tap on the
     * box.
     */
    private void inputKeyWord() {
        InputMethodManager m = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
    // 删除评论
    @Override
    public void delete() {
        // Called by the delete dialog; the reply is handled in the deleteNewsComment branch of
        // onData using the stored positions.
        OtherController.getInstance().deleteNewsComment(this,replyId);
    }

    // 回复评论
    @Override
    public void myReply() {
        // Fills the reply popup with the name and id that PopUpDialog stored, then shows it.
        sgReplayPop.setData(replyName,replyId);
        sgReplayPop.showPop();
    }

    @Override
    public void commodityOnClick() {
        // Does the same as myReply: it opens the reply popup for the stored target.
        sgReplayPop.setData(replyName,replyId);
        sgReplayPop.showPop();
    }

    @Override
    public void popIsDismiss() {
    }

    @Override
    public void repalyDissmiss() {
    }

    @Override
    public void replayClick(String content, String replyId) {
        // Uses the replyId passed in by the popup rather than the field, which may have been set
        // to the same value by setData.
        OtherController.getInstance().saveNewsCommentReply(this,replyId,content);
    }

    @Override
    public void onClick(View v) {
        // Like and favorite first require login, sending the user to the login screen otherwise,
        // and then need the loaded article; a missing article just ends the case.
        switch (v.getId()){
            case R.id.collect_img:
                if (StaticControll.isLogin()) {
                    if (articleData == null) {
                        break;
                    }
                    if (articleData.getFavoriteStatus() == 0){
                        OtherController.getInstance().newsCollect(this,id);
                    }else {
                        OtherController.getInstance().unNewsCollect(this,id);
                    }
                }else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.goods_img:
                if (StaticControll.isLogin()) {
                    if (articleData == null) {
                        break;
                    }
                    if (articleData.getDigStatus() == 0){
                        OtherController.getInstance().digNews(this,id);
                    }else {
                        OtherController.getInstance().unDigNews(this,id);
                    }
                }else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 处理表情
     */
    private void initMessageSendEmojiView() {
        // Builds one flat emoji list from five categories in a fixed order; a missing or empty
        // category is skipped. It adds one page dot per adapter page, with the first dot focused
        // and 6 px margins on each side.
        EmojiParser parser = EmojiParser.getInstance(this);
        HashMap<String, ArrayList<String>> emoMap = parser.getEmoMap();
        ArrayList<String> emojiList = new ArrayList<>();
        getEmojiList(emojiList, emoMap.get("people"));
        getEmojiList(emojiList, emoMap.get("objects"));
        getEmojiList(emojiList, emoMap.get("nature"));
        getEmojiList(emojiList, emoMap.get("places"));
        getEmojiList(emojiList, emoMap.get("symbols"));
        EmojiViewPageAdapter emojiViewPageAdapter = new EmojiViewPageAdapter(this, emojiList, 7);
        emojiPager.setAdapter(emojiViewPageAdapter);
        emojiViewPageAdapter.setEmojiSelectDelegate(this);
        final ImageView pageControlImageViews[] = new ImageView[emojiViewPageAdapter.getPageViewSize()];
        for (int i = 0; i < emojiViewPageAdapter.getPageViewSize(); i++) {
            ImageView imageView = new ImageView(this);
            pageControlImageViews[i] = imageView;
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.starting_page_control_focused);
            } else {
                imageView.setBackgroundResource(R.drawable.starting_page_control_normal);
            }
            emojiPageControl.addView(imageView);
            // The params exist only after addView, which gives the image LinearLayout params;
            // reading them before that call would return null.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.leftMargin = 6;
            params.rightMargin = 6;
            imageView.setLayoutParams(params);
        }
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the selected page's dot as focused and resets every other dot to normal.
                for (int i = 0; i < pageControlImageViews.length; i++) {
                    pageControlImageViews[position].setBackgroundResource(R.drawable.starting_page_control_focused);
                    if (position != i) {
                        pageControlImageViews[i].setBackgroundResource(R.drawable.starting_page_control_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Appends all of sourceList to targetList in order. A null list on either side or an empty
     * source leaves the target unchanged.
     */
    private void getEmojiList(ArrayList<String> targetList, ArrayList<String> sourceList) {
        if (targetList == null || sourceList == null || sourceList.size() == 0) {
            return;
        }
        for (String string : sourceList) {
            targetList.add(string);
        }
    }

    @Override
    public void clickPerEmoji(String perEmoji, boolean isDeleteButton) {
        if (perEmoji.equals("-1")) {
            return;
        }
        if (!isDeleteButton) {
            String text = editComment.getText().toString() + EmojiParser.getInstance(this).convertUnicode(perEmoji);
            editComment.setText(EmojiParser.getInstance(this).convertToHtml(text, this));
            editComment.setSelection(editComment.getText().toString().length());
            editComment.requestFocus();
        } else {
            if (editComment.getText().length() > 0) {
                editComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                editComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any video players when the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not outlive the activity's
        // window.
        if (runDialog != null && runDialog.isShowing()) { runDialog.dismiss(); }
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
