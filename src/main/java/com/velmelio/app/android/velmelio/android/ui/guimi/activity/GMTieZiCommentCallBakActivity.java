/*
 * Lists replies page by page through GuiMiController, whose results all come back through onData,
 * told apart by their HttpConfig flag. Tapping a reply stores its id, position and author in
 * shared fields. The menus and dialogs then act on those fields, and the add and delete results
 * clear them again. Likes keep their own position field, so a like in flight does not disturb a
 * pending reply or delete. After a reply is sent the list reloads from page 1, while a delete or
 * like updates the loaded rows in place.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgTieZiCommentAdminDialog;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgTieZiCommentDelectDialog;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgTieZiCommentPop;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMTieZiCommentCallBackListAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieCommentReplyRemoveBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentBackListBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentReplyBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All replies to one comment of a post (IntentTools.startCommentReply): extras "pid" (the comment)
 * and "userRole" (above 0: the user moderates the post's circle). A tap on someone else's reply
 * offers reply, report and, to moderators, delete; a tap on one's own offers reply and delete.
 */
public class GMTieZiCommentCallBakActivity extends BaseActivity implements SgTieZiCommentPop.SgTieZiListener,
        SgTieZiCommentDelectDialog.SgTieZiCommentDeleteListener, SgTieZiCommentAdminDialog.SgTieZiAdminCommentListener {
    private RecyclerView recyclerView;
    private String pid;
    private int userRole;
    /**
     * The page last requested; when it is 1, the next result replaces the list instead of
     * extending it.
     */
    private int p = 1;
    /**
     * Cleared when a page returns fewer than 10 rows, which stops onLoadMore from asking further;
     * reload sets it again.
     */
    private boolean haveMore = true;
    /**
     * This one list instance is given to the adapter once, then cleared and refilled rather than
     * replaced.
     */
    private List<GMTieZiCommentBackListBean.DataBean> data = new ArrayList<>();
    private GMTieZiCommentCallBackListAdapter adapter;
    private SgTieZiCommentPop sgTieZiCommentPop;
    private SgTieZiCommentDelectDialog commentDeleteDialog;
    private SgTieZiCommentAdminDialog sgTieZiAdmin;
    /**
     * The reply box from showReplyPop; a new one is made on each call, and the add result closes
     * it.
     */
    private PopupWindow popupWindow;
    /**
     * The reply last picked; the reply, delete and report actions act on it.
     */
    private String replyId;
    /**
     * Index in data of the picked reply, or -1 when there is none; it is used to remove the row
     * after a delete succeeds.
     */
    private int replyPosition = -1;
    /**
     * Shown in the reply box as the person being replied to; for one's own reply it is the user's
     * stored name.
     */
    private String replyName;
    /**
     * Row of the like request in flight, or -1 when there is none; the like result updates only
     * this row.
     */
    private int digPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_comment_callback;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        // userRole defaults to 0, which leaves out the moderator delete row.
        userRole = getIntent().getIntExtra("userRole", 0);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Each load-more asks for the next page while haveMore holds; the page number rises before
        // the request, for example from 2 to 3.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    p++;
                    GuiMiController.getInstance().findPostCommentReplyView(GMTieZiCommentCallBakActivity.this, pid, p);
                }
            }
        });
        sgTieZiCommentPop = new SgTieZiCommentPop(this);
        sgTieZiCommentPop.setSgTieZiCommentListener(this);
        // The menu is built once here, with the role from the intent.
        sgTieZiCommentPop.initPopup(userRole);
        commentDeleteDialog = new SgTieZiCommentDelectDialog(this);
        commentDeleteDialog.setSgTieZiCommentDeleteListener(this);
        sgTieZiAdmin = new SgTieZiCommentAdminDialog(this);
        sgTieZiAdmin.setSgAdminSelectListener(this);
    }

    @Override
    protected void initData() {
        // Asks for the first page, since p starts at 1.
        GuiMiController.getInstance().findPostCommentReplyView(this, pid, p);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Used after a reply is added. The old rows are dropped when page 1 arrives, and the list is
     * then rebuilt in the order the server returns.
     */
    private void reload() {
        p = 1;
        haveMore = true;
        GuiMiController.getInstance().findPostCommentReplyView(this, pid, p);
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.gmFindPostCommentReplyView.getType()) {
            GMTieZiCommentBackListBean listBean = (GMTieZiCommentBackListBean) result;
            if (listBean.getStatus() == 1) {
                // Page 1 replaces the list and later pages append. Example: 10 rows on page 1 keep
                // haveMore set, and 4 rows on page 2 clear it.
                if (p == 1) {
                    data.clear();
                }
                data.addAll(listBean.getData());
                if (listBean.getData().size() < 10) {
                    haveMore = false;
                }
                // The adapter is made on the first successful page and reused afterwards, so
                // notifyDataSetChanged covers later pages and reloads.
                if (adapter == null) {
                    adapter = new GMTieZiCommentCallBackListAdapter(this, data);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this, listBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.gmAddReplyComment.getType()) {
            GMTieZiCommentReplyBean replyBean = (GMTieZiCommentReplyBean) result;
            // The reply box closes on success and on failure alike; a failure shows the server's
            // message.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (replyBean.getStatus() == 1) {
                // On success with status_type 8, the server's message is shown through BToast
                // before the reload.
                if (replyBean.getStatus_type() != null && replyBean.getStatus_type() == 8) {
                    BToast.showText(this, replyBean.getMessage());
                }
                reload();
            } else {
                Toast.makeText(this, replyBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // The picked reply is forgotten after every add result, so any later menu action needs
            // a new tap.
            replyId = null;
            replyPosition = -1;
        } else if (flag == HttpConfig.gmDeleteCommentReply.getType()) {
            GMTieCommentReplyRemoveBean removeBean = (GMTieCommentReplyRemoveBean) result;
            if (removeBean.getStatus() == 1) {
                // The stored position is checked against the list, which may have shrunk in the
                // meantime; position 5 in a list of 5 rows removes nothing.
                if (replyPosition != -1 && replyPosition < data.size()) {
                    data.remove(replyPosition);
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this, removeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
            replyId = null;
            replyPosition = -1;
        } else if (flag == HttpConfig.gmDigPostComment.getType() || flag == HttpConfig.gmUnDigPostComment.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1 && digPosition != -1 && digPosition < data.size()) {
                boolean dig = flag == HttpConfig.gmDigPostComment.getType();
                if (dig && resultBean.getStatus_type() != null && resultBean.getStatus_type() == 8) {
                    BToast.showText(this, resultBean.getMessage());
                }
                GMTieZiCommentBackListBean.DataBean row = data.get(digPosition);
                row.setDigStatus(dig ? 1 : 0);
                // Example: a row with 4 likes goes to 5 with status 1 on a like, and back to 4
                // with status 0 on an unlike; only that row is redrawn.
                row.setDigNum(row.getDigNum() + (dig ? 1 : -1));
                adapter.notifyItemChanged(digPosition);
            } else if (resultBean.getStatus() != 1) {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Cleared after every like result, whether it succeeded or not.
            digPosition = -1;
        }
    }

    /**
     * Someone else's reply was tapped: offers to reply to it (or report or delete it).
     */
    public void PopUpDialog(String id, int position, String userName) {
        replyId = id;
        replyPosition = position;
        replyName = userName;
        // The title view only serves to find the window; the menu shows at the window's bottom.
        sgTieZiCommentPop.tab1OnClick((TextView) findViewById(com.base.view.R.id.title));
    }

    /**
     * One's own reply was tapped: offers to delete it or reply to it.
     */
    public void PopUpDeleteDialog(String id, int position) {
        replyId = id;
        replyPosition = position;
        // For one's own reply, the box names the user, read from the stored preferences.
        replyName = UserPreference.getName();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A new transaction is made on each call; the tag names the dialog in the fragment
        // manager.
        commentDeleteDialog.show(fragmentTransaction, "SgTieZiCommentDelectDialog");
    }

    /**
     * Likes the reply (digStatus 0) or takes the like back.
     */
    public void digPost(String id, int digStatus, int position) {
        // Stored before the request so that onData knows which row to update.
        digPosition = position;
        // digStatus 0 means the reply is not yet liked, so the tap likes it; any other value
        // unlikes it.
        if (digStatus == 0) {
            GuiMiController.getInstance().digPostComment(this, id);
        } else {
            GuiMiController.getInstance().unDigPostComment(this, id);
        }
    }

    @Override
    public void commodityOnClick(int type) {
        // A missing or stale pick, such as a position beyond the list after a reload, makes the
        // tap do nothing.
        if (replyId == null || replyPosition == -1 || replyPosition >= data.size()) {
            return;
        }
        if (type == 0) {
            showReplyPop();
        } else if (type == 1) {
            GMTieZiCommentBackListBean.DataBean row = data.get(replyPosition);
            // The report screen gets the row's own details, read from data at the moment of the
            // tap.
            IntentTools.startReport(this, row.getId(), row.getUserAvatar(), row.getContent(), row.getUserName(), 3);
        } else if (type == 2) {
            // A moderator delete asks for a reason first; the delete request itself is sent from
            // commodityDelectClick.
            sgTieZiAdmin.show(getSupportFragmentManager().beginTransaction(), "SgTieZiCommentAdminDialog");
        }
    }

    @Override
    public void popIsDismiss() {
    }

    @Override
    public void delete() {
        if (replyId != null) {
            // Deleting one's own reply sends a null reason; the result comes back through the
            // gmDeleteCommentReply branch.
            GuiMiController.getInstance().deleteCommentReply(this, replyId, null);
        }
    }

    @Override
    public void myReply() {
        if (replyId != null) {
            showReplyPop();
        }
    }

    @Override
    public void commodityDelectClick(int type) {
        // The admin dialog sends its item index plus 1, so type 1 picks the first reason and 4 the
        // last; any other type sends an empty reason.
        String[] reasons = {"", "广告营销", "抄袭侵权", "违规信息", "重复发帖"};
        if (replyId != null) {
            GuiMiController.getInstance().deleteCommentReply(this, replyId, type > 0 && type < reasons.length ? reasons[type] : "");
        }
    }

    /**
     * The reply box, as in GMTieZiDetailActivity: names the user replied to and sends the text.
     */
    private void showReplyPop() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.gm_pop_replay, null);
        final EditText editText = (EditText) popupView.findViewById(R.id.shop_confirm_edit);
        ((TextView) popupView.findViewById(R.id.comment_people)).setText(replyName);
        // Focusable (true) so the text field can take the keyboard; a new window is made on each
        // call.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupView.findViewById(R.id.delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.cofirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length text is refused; spaces count as content.
                String message = editText.getText().toString();
                if (message.length() == 0) {
                    Toast.makeText(GMTieZiCommentCallBakActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                } else if (replyId != null) {
                    // The box stays open until the add result arrives in onData, which closes it.
                    GuiMiController.getInstance().addReplyComment(GMTieZiCommentCallBakActivity.this, replyId, content(message));
                }
            }
        });
        // ADJUST_RESIZE keeps the box above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A reply's content: {"type":"1","message":...}, as the post screens send it.
     */
    private String content(String message) {
        try {
            // JSONObject escapes the message, so quotes or line breaks in it still give valid
            // JSON.
            return new JSONObject().put("type", "1").put("message", message).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
