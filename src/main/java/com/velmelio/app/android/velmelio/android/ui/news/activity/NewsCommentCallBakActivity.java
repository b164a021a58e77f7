/*
 * Shows and edits the replies under one news comment. Every server answer arrives in onData, which
 * tells the calls apart by flag: a page of replies is appended and moves the beginTime cursor, a
 * posted reply triggers a fetch from that cursor, and a like, unlike or delete changes the one row
 * it names. PopUpDialog, PopUpDeleteDialog and digPost take a row's id and position and record
 * them in replyId, replyPosition, replyName or digPosition, which the dialog callbacks and onData
 * read later, so one action's answer is matched to whatever row was recorded last.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgReplayPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgTieZiCommentDelectDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsCommentCallBackListAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentCallBackBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentCallBackListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentReplayResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every reply to one news comment (extra "id", the comment's id), paged by time as the comment
 * lists are: beginTime is the createTime of the last reply shown. A tap on another's reply opens
 * the reply box, on one's own the reply-or-delete menu; the heart likes or unlikes.
 */
public class NewsCommentCallBakActivity extends BaseActivity implements SgTieZiCommentDelectDialog.SgTieZiCommentDeleteListener, SgReplayPop.SgRepalyListener {

    /**
     * The comment whose replies are listed, read from the extra "id"; every page request sends it.
     */
    private String id;
    private View noData;
    private NewsCommentCallBackListAdapter replyAdapter;
    /**
     * Handed to the adapter when it is built; each change made here is followed by a notify call
     * on the adapter.
     */
    List<NewsCommentCallBackBean> replyData = new ArrayList<>();
    /**
     * Null until a page with replies arrives; after that it holds the createTime of the last row
     * in replyData.
     */
    Integer beginTime;
    /**
     * Cleared when a page brings fewer than 10 replies, set again after a reply is posted.
     */
    boolean haveMore = true;
    SgReplayPop sgReplayPop;
    SgTieZiCommentDelectDialog commentDeleteDialog;
    /**
     * The reply last acted on, read back by the menu and by the replies to the calls.
     */
    private String replyId;
    private String replyName;
    /**
     * -1 until a row is picked; a successful delete removes the row at this index.
     */
    private int replyPosition = -1;
    /**
     * Set by digPost before the request goes out; onData updates the row at this index when the
     * answer comes back.
     */
    int digPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_comment_callback;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        noData = findViewById(R.id.no_data);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        replyAdapter = new NewsCommentCallBackListAdapter(this, replyData);
        recyclerView.setAdapter(replyAdapter);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    OtherController.getInstance().findNewsCommentReply(NewsCommentCallBakActivity.this, id, null, beginTime);
                }
            }
        });
        findViewById(R.id.cancelTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Asks for the first page, with beginTime still at its starting null.
        OtherController.getInstance().findNewsCommentReply(this, id, null, beginTime);
    }

    @Override
    protected void initEvent() {
        // Both dialogs are built once here and reused for every row, with this activity as their
        // listener.
        commentDeleteDialog = new SgTieZiCommentDelectDialog(this);
        commentDeleteDialog.setSgTieZiCommentDeleteListener(this);
        sgReplayPop = new SgReplayPop(this);
        sgReplayPop.setSgRepalyListener(this);
        sgReplayPop.initPopup();
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.findNewsCommentReply.getType()) {
            NewsCommentCallBackListBean listBean = (NewsCommentCallBackListBean) result;
            if (listBean.getStatus() == 1) {
                List<NewsCommentCallBackBean> data = listBean.getData();
                // A page shorter than 10 is taken as the last one; for example 7 replies clear
                // haveMore, while exactly 10 keep it set.
                if (data.size() < 10) {
                    haveMore = false;
                }
                replyData.addAll(data);
                replyAdapter.notifyDataSetChanged();
                if (replyData.size() > 0) {
                    // The cursor becomes the last row's createTime: with rows created at 100, 90
                    // and 80, the next request sends 80.
                    beginTime = replyData.get(replyData.size() - 1).getCreateTime();
                }
                // The empty view shows only when no replies are held at all, not when a single
                // page comes back empty.
                noData.setVisibility(replyData.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                Toast.makeText(this, listBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.saveNewsCommentReply.getType()) {
            NewsCommentReplayResultBean replayBean = (NewsCommentReplayResultBean) result;
            if (replayBean.getStatus() == 1) {
                Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
                // the new reply is the newest, so it comes after the cursor
                haveMore = true;
                // Whatever comes after the cursor is appended to the existing list; the rows
                // already shown are not reloaded.
                OtherController.getInstance().findNewsCommentReply(this, id, null, beginTime);
            } else {
                Toast.makeText(this, replayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.digNewsComment.getType() || flag == HttpConfig.unDigNewsComment.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // One handler for both answers: a like adds 1 and sets digStatus to 1, an unlike
                // subtracts 1 and sets it to 0; for example digNum 4, once liked, becomes 5.
                boolean dig = flag == HttpConfig.digNewsComment.getType();
                NewsCommentCallBackBean bean = replyData.get(digPosition);
                bean.setDigNum(bean.getDigNum() + (dig ? 1 : -1));
                bean.setDigStatus(dig ? 1 : 0);
                replyAdapter.notifyItemChanged(digPosition);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.deleteNewsComment.getType()) {
            NewsCommentResultBean resultBean = (NewsCommentResultBean) result;
            if (resultBean.getStatus() == 1) {
                // Removes the row at replyPosition, the index recorded when the menu was opened
                // for it.
                replyData.remove(replyPosition);
                replyAdapter.notifyDataSetChanged();
                noData.setVisibility(replyData.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the reply box for another user's reply.
     */
    public void PopUpDialog(String id, int position, String userName) {
        // Without a login the login screen opens instead and no row is recorded.
        if (!StaticControll.isLogin()) {
            IntentTools.startLogin(this);
            return;
        }
        replyId = id;
        replyPosition = position;
        replyName = userName;
        // The target's name and id go to the reply box; replayClick later receives a replyId and
        // the typed text.
        sgReplayPop.setData(userName, id);
        sgReplayPop.showPop();
    }

    /**
     * Opens the reply-or-delete menu for one's own reply.
     */
    public void PopUpDeleteDialog(String id, int position) {
        replyId = id;
        replyPosition = position;
        // One's own name, so choosing reply in the menu addresses the reply box to oneself through
        // myReply.
        replyName = UserPreference.getName();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        commentDeleteDialog.show(fragmentTransaction, "SgTieZiCommentDelectDialog");
    }

    /**
     * digStatus 0 sends a like, any other value takes it back.
     */
    public void digPost(String id, int digStatus, int position) {
        if (!StaticControll.isLogin()) {
            IntentTools.startLogin(this);
            return;
        }
        digPosition = position;
        if (digStatus == 0) {
            OtherController.getInstance().digNewsComment(this, id);
        } else {
            OtherController.getInstance().unDigNewsComment(this, id);
        }
    }

    @Override
    public void delete() {
        // Sends the id saved when the menu was opened; the row is removed only after the server
        // answers with status 1.
        OtherController.getInstance().deleteNewsComment(this, replyId);
    }

    @Override
    public void myReply() {
        // Reuses the id and name saved by PopUpDeleteDialog to open the reply box for one's own
        // reply.
        sgReplayPop.setData(replyName, replyId);
        sgReplayPop.showPop();
    }

    @Override
    public void replayClick(String content, String replyId) {
        // The replyId parameter is sent, not the field of the same name; on success onData fetches
        // from the cursor to show the new reply.
        OtherController.getInstance().saveNewsCommentReply(this, replyId, content);
    }

    @Override
    public void repalyDissmiss() {
    }
}
