/*
 * Shows the paged comment list for one news item, named by the "id" intent extra, and lets the
 * user post comments, reply, like, unlike and delete. Every server request goes through
 * OtherController with this activity as receiver, and every answer arrives in onData, which
 * switches on the request flag to update commentData and the adapter. Because answers carry no
 * list position, methods called from the adapter and dialogs first record the target
 * (commentPosition, replyPosition, digPosition, replyId, replyName), and onData reads those fields
 * later. An emoji pager beside the input appends emoji or deletes characters.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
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
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsCommentAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentReplayResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.ReplyViewsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as listener for the delete dialog, the comment action popup, the reply popup and the
 * emoji pager, so their callbacks land in delete, myReply, commodityOnClick, replayClick and
 * clickPerEmoji below.
 */
public class NewsArticleTwoCommentActivity extends BaseActivity implements SgTieZiCommentDelectDialog.SgTieZiCommentDeleteListener, SgNewsCommentPop.SgNewsListener, SgReplayPop.SgRepalyListener, EmojiViewPageAdapter.EmojiSelectedDelegate {
    @Bind(com.base.view.R.id.title)
    TextView title;
    /**
     * Paging cursor: null until the first page arrives, then the create time of the last loaded
     * comment; onData also uses null to decide whether to create the adapter.
     */
    Integer beginTime;
    Integer endTime;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Cleared when a page returns fewer than 10 comments, which stops the scroll listener from
     * requesting more; a successful new comment sets it back to true.
     */
    boolean haveMore = true;
    SgTieZiCommentDelectDialog commentDeleteDialog;
    @Bind(R.id.edit_comment)
    EditText editComment;
    @Bind(R.id.add_face)
    ImageView addFace;
    @Bind(R.id.emoji_cancle)
    TextView emojiCancle;
    @Bind(R.id.emojiPager)
    ViewPager emojiPager;
    @Bind(R.id.emojiPageControl)
    LinearLayout emojiPageControl;
    @Bind(R.id.emojiLayout)
    LinearLayout emojiLayout;
    @Bind(R.id.no_data)
    LinearLayout noData;
    private NewsCommentAdapter newsCommentAdapter;
    List<NewsCommentBean> commentData = new ArrayList<>();
    SgNewsCommentPop sgNewsCommentPop;
    SgReplayPop sgReplayPop;
    private String id;
    /**
     * Target of the next reply or delete, set by PopUpDialog or PopUpDeleteDialog before the popup
     * or dialog appears.
     */
    private String replyId = null;
    /**
     * Index into commentData of the comment being replied to or deleted; the reply and delete
     * results index with it directly, so it must be set before those requests go out.
     */
    private int commentPosition = -1;
    private String replyName = null;
    /**
     * -1 means the target is a top-level comment; onData's delete branch uses this to choose
     * between removing the comment and rewriting its reply list.
     */
    private int replyPosition = -1;
    private int ReleaseCode = 1001;
    @Override
    protected void initView() {
        // Binding must come first because every later step here touches bound views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        initMessageSendEmojiView();
        recyclerView.setLayoutManager(layout);
        // The listener calls onLoadMore as the list nears its end; once haveMore is false it sends
        // nothing, so the final page is not requested again.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    OtherController.getInstance().findNewsComment(NewsArticleTwoCommentActivity.this, id, endTime, beginTime);
                }
            }
        });
        // First load, sent with beginTime still null, which makes onData create the adapter.
        OtherController.getInstance().findNewsComment(this, id, endTime, beginTime);
    }

    @Override
    protected void initEvent() {
        commentDeleteDialog = new SgTieZiCommentDelectDialog(this);
        commentDeleteDialog.setSgTieZiCommentDeleteListener(this);
        sgNewsCommentPop = new SgNewsCommentPop(this);
        sgNewsCommentPop.setSgNewsCommentListener(this);
        sgNewsCommentPop.initPopup();
        sgReplayPop = new SgReplayPop(this);
        sgReplayPop.setSgRepalyListener(this);
        sgReplayPop.initPopup();
        addFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the emoji panel and hides the keyboard, so the panel takes the keyboard's
                // place.
                emojiLayout.setVisibility(View.VISIBLE);
                hideKeyboard(editComment);
            }
        });
        emojiCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus goes to the comment box before the keyboard is toggled, so typing lands
                // there.
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                inputKeyWord();
            }
        });

        editComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                // Returning false lets the EditText still handle the touch itself, placing the
                // cursor and opening the keyboard.
                return false;
            }
        });
        //事件处理
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME send action is handled; other actions return false and keep their
                // default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = editComment.getText().toString();
                    if (StringTools.isNullOrEmpty(content)) {
                        Toast.makeText(NewsArticleTwoCommentActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        OtherController.getInstance().saveNewsComment(NewsArticleTwoCommentActivity.this, id, content);
                    }
                    // The box is cleared and the keyboard hidden whether or not the text was
                    // empty; a posted comment appears only after the server confirms it in onData.
                    hideKeyboard(editComment);
                    editComment.setText("");
                    handled = true;
                }
                return handled;
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_two_comment;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> param) {
        // The flag tells which request this answer belongs to; each branch casts result to the
        // bean type that request returns.
        if (flag == HttpConfig.findNewsComment.getType()) {
            NewsCommentListBean commentListBean = (NewsCommentListBean) result;
            if (commentListBean.getStatus() == 1) {

                List<NewsCommentBean> commentBean = commentListBean.getData();
                // Pages hold up to 10 comments: a page of 10 keeps haveMore true, while a page of
                // 7 marks the end. New comments are always appended to what is loaded.
                if (commentBean.size() < 10) {
                    haveMore = false;
                }
                commentData.addAll(commentBean);
                if (commentData.size() > 0) {
                    noData.setVisibility(View.GONE);
                    // beginTime is null only for the first successful page, so the adapter is
                    // created once and later pages just refresh it.
                    if (beginTime == null) {
                        newsCommentAdapter = new NewsCommentAdapter(this,commentData);
                        recyclerView.setAdapter(newsCommentAdapter);
                    } else {
                        newsCommentAdapter.notifyDataSetChanged();
                    }
                    // The last comment's create time becomes the cursor for the next request;
                    // after page two is appended, the cursor moves to page two's final item.
                    beginTime = commentData.get(commentData.size() - 1).getCreateTime();
                } else {
                    // Reached only while no comment has been loaded at all.
                    noData.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(this, commentListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.saveNewsComment.getType()) {
            NewsCommentResultBean replayBean = (NewsCommentResultBean) result;
            if (replayBean.getStatus() == 1) {
                Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
                // A successful post re-enables paging and requests from the current cursor, so
                // comments after the last loaded one are appended.
                haveMore = true;
                OtherController.getInstance().findNewsComment(this, id, endTime, beginTime);

            } else {
                Toast.makeText(this, replayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.saveNewsCommentReply.getType()) {
            NewsCommentReplayResultBean replayBean = (NewsCommentReplayResultBean) result;
            if (replayBean.getStatus() == 1) {
                ReplyViewsBean data = replayBean.getData();
                // commentPosition was set by PopUpDialog before the reply was sent; the returned
                // reply is added to that comment's replies and its reply count rises by one.
                NewsCommentBean newsCommentBean = commentData.get(commentPosition);
                commentData.get(commentPosition).setReplyNum(commentData.get(commentPosition).getReplyNum() + 1);
                // A comment without replies has a null list, so a new list is created that holds
                // just this reply.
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
                Toast.makeText(this, replayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.digNewsComment.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // digPosition was stored by digPost before the request; a like adds one to the
                // count and sets the status to 1.
                commentData.get(digPosition).setDigNum(commentData.get(digPosition).getDigNum() + 1);
                commentData.get(digPosition).setDigStatus(1);
                if (newsCommentAdapter != null) {
                    newsCommentAdapter.notifyItemChanged(digPosition);
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.unDigNewsComment.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // Mirrors the like branch: one less on the count and the status back to 0.
                commentData.get(digPosition).setDigNum(commentData.get(digPosition).getDigNum() - 1);
                commentData.get(digPosition).setDigStatus(0);
                if (newsCommentAdapter != null) {
                    newsCommentAdapter.notifyItemChanged(digPosition);
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.deleteNewsComment.getType()) {
            NewsCommentResultBean resultBean = (NewsCommentResultBean) result;
            if (resultBean.getStatus() == 1) {
                // A reply was deleted: the server returns the parent comment, and its reply list,
                // possibly null, replaces the local one.
                if (replyPosition != -1) {
                    NewsCommentBean data = resultBean.getData();
                    List<ReplyViewsBean> replyViews = null;
                    if (data.getReplyViews() != null) {
                        replyViews = data.getReplyViews();
                    }
                    //重写服务器返回来的数据
                    commentData.get(commentPosition).setReplyViews(replyViews);
                    if (newsCommentAdapter != null) {
                        newsCommentAdapter.notifyItemChanged(commentPosition);
                    }
                } else {
                    // A top-level comment was deleted; removing it shifts every later index, so
                    // the whole list is refreshed.
                    commentData.remove(commentPosition);
                    if (newsCommentAdapter != null) {
                        newsCommentAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called when a comment or reply is tapped: opens the action popup anchored on cancelTextView
     * and records the target, so myReply or commodityOnClick can fill the reply popup and onData
     * can find the comment afterwards.
     */
    public void PopUpDialog(String id, int position, String userName, int parmentPosition) {
        sgNewsCommentPop.tab1OnClick(cancelTextView);
        replyId = id;
        commentPosition = position;
        replyName = userName;
        replyPosition = parmentPosition;
    }

    /**
     * Shows the delete confirmation and records the target, with replyName set to the current
     * user's name; delete() later sends replyId.
     */
    public void PopUpDeleteDialog(String id, int position, int replyPosition) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        commentDeleteDialog.show(fragmentTransaction, "SgTieZiCommentDelectDialog");
        replyId = id;
        replyName = UserPreference.getName();
        commentPosition = position;
        this.replyPosition = replyPosition;

    }

    int digPosition = -1;

    /**
     * digStatus 0 means not yet liked, so a like is sent; any other value sends an unlike. The
     * position is stored because the answer in onData does not carry it.
     */
    public void digPost(String id, int digStatus, int position) {
        digPosition = position;
        if (digStatus == 0) {
            //点赞
            OtherController.getInstance().digNewsComment(this, id);
        } else {
            //取消点赞
            OtherController.getInstance().unDigNewsComment(this, id);
        }
    }

    /**
     * Opens the comment reply screen for the given comment id through IntentTools.
     */
    public void startCommentReply(String id) {
        IntentTools.startNewsCommentCallBack(this,id);
    }

    @Override
    public void popIsDismiss() {

    }

    @Override
    public void delete() {
        // Sends the replyId recorded by PopUpDeleteDialog.
        OtherController.getInstance().deleteNewsComment(this, replyId);
    }

    @Override
    public void repalyDissmiss() {

    }

    @Override
    public void myReply() {
        // Both popup actions open the reply popup with the name and id recorded by PopUpDialog.
        sgReplayPop.setData(replyName, replyId);
        sgReplayPop.showPop();
    }

    @Override
    public void commodityOnClick() {
        sgReplayPop.setData(replyName, replyId);
        sgReplayPop.showPop();
    }

    @Override
    public void replayClick(String content, String replyId) {
        // The reply popup passes back the id it was given; onData then adds the server's reply
        // under commentPosition.
        OtherController.getInstance().saveNewsCommentReply(this, replyId, content);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(View view) {
        // Hides the keyboard for the view's window and then drops the view's focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    private void inputKeyWord() {
        InputMethodManager imm = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows the soft keyboard, so the result depends on whether it is
        // currently hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initMessageSendEmojiView() {

        // Emoji from five categories are joined in this fixed order; getEmojiList skips a category
        // that is missing or empty.
        HashMap<String, ArrayList<String>> emoMap = EmojiParser.getInstance(this).getEmoMap();
        ArrayList<String> emojiList = new ArrayList<>();
        getEmojiList(emojiList, emoMap.get("people"));
        getEmojiList(emojiList, emoMap.get("objects"));
        getEmojiList(emojiList, emoMap.get("nature"));
        getEmojiList(emojiList, emoMap.get("places"));
        getEmojiList(emojiList, emoMap.get("symbols"));

        // The adapter splits the list into pages, and one indicator dot is made for each page it
        // reports.
        final EmojiViewPageAdapter adpter = new EmojiViewPageAdapter(this, emojiList, 7);
        emojiPager.setAdapter(adpter);
        adpter.setEmojiSelectDelegate(this);
        final ImageView[] pageControlImageViews = new ImageView[adpter.getPageViewSize()];

        for (int i = 0; i < adpter.getPageViewSize(); i++) {
            ImageView img = new ImageView(NewsArticleTwoCommentActivity.this);
            pageControlImageViews[i] = img;
            // The first dot starts highlighted because the pager opens on page 0.
            if (i == 0) {
                img.setBackgroundResource(R.drawable.starting_page_control_focused);
            } else {
                img.setBackgroundResource(R.drawable.starting_page_control_normal);
            }
            emojiPageControl.addView(img);
            // addView has given the dot LinearLayout params, so this cast holds; the margins are
            // in pixels.
            LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            imgLayoutParams.leftMargin = 6;
            imgLayoutParams.rightMargin = 6;
            img.setLayoutParams(imgLayoutParams);
        }
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Highlights the dot of the selected page and resets every other dot to normal.
                for (int i = 0; i < pageControlImageViews.length; i++) {
                    pageControlImageViews[arg0].setBackgroundResource(R.drawable.starting_page_control_focused);
                    if (arg0 != i) {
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

    private void getEmojiList(ArrayList<String> target, ArrayList<String> source) {
        // A null or empty source adds nothing; otherwise each string is appended in order.
        if (target == null || source == null || source.size() == 0)
            return;
        for (String string : source) {
            target.add(string);
        }
    }

    @Override
    public void clickPerEmoji(String emoji, boolean isDeleteButton) {
        // An emoji value of "-1" is ignored entirely.
        if (!emoji.equals("-1")) {

            if (!isDeleteButton) {
                // The whole text plus the new emoji is converted to HTML again and set back, then
                // the cursor moves to the end, so emoji are always added at the end rather than at
                // the cursor.
                String str = editComment.getText().toString() + EmojiParser.getInstance(this).convertUnicode(emoji);
                editComment.setText(EmojiParser.getInstance(this).convertToHtml(str, this));
                editComment.setSelection(editComment.getText().toString().length());
                editComment.requestFocus();

            } else {
                // Delete is sent as a key down and key up pair, so the EditText removes the
                // character before the cursor as a keyboard delete would; nothing is sent when the
                // box is empty.
                if (editComment.getText().length() > 0) {
                    editComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    editComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
            }

        }
    }
}
