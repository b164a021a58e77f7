/*
 * Lists review entries page by page and lets the user reply to one of them. dataInit fetches page
 * p inside a Runnable passed to ThreadUtil and posts an ASSESS message, and handleMessage appends
 * the entries to listData, which backs the adapter. commentBack opens the reply bar for one entry,
 * while replayComment and sendReplay post the reply and get back a REPLAY message. A successful
 * reply resets paging and reloads from page 1. loadGeneration lets the handler drop any page
 * response requested before that reset.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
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

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopOCGoodsAssessAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.AssessListAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopManageJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SMShopManageGoodsAssessActivity extends SGUHBaseActivity {

    /**
     * p is the next page to request, starting at 1. haveMore stays true until a page comes back
     * with fewer than 10 entries.
     */
    int p = 1;
    boolean haveMore = true;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.shop_goods_assess)
    RecyclerView shopGoodsAssess;
    @Bind(R.id.comment_call_edit)
    EditText commentCallEdit;
    @Bind(R.id.comment_call)
    LinearLayout commentCall;
    @Bind(R.id.comment_call_send)
    TextView commentCallSend;
    @Bind(R.id.comment_call_ll)
    LinearLayout commentCallLl;
    private LinearLayoutManager layoutManager;
    private SMShopOCGoodsAssessAdapter smShopOCGoodsAssessAdapter;
    /**
     * These are the what codes that tell handleMessage which kind of result a Message carries.
     */
    private final int ASSESS = 1;
    private final int REPLAY = 2;
    private AssessListAdapter assessListAdapter;
    String comment = "";
    /**
     * Id of the entry being replied to. An empty value means there is no reply target, and
     * replayComment then sends nothing.
     */
    String assessId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_manage_goods_assess);
        ButterKnife.bind(this);
        p = 1;
        haveMore = true;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        shopGoodsAssess.setLayoutManager(layoutManager);

        // The listener's currentPage is not used here; loadMore advances p instead, and only while
        // haveMore is true.
        shopGoodsAssess.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    loadMore();
                }
            }
        });

        dataInit();

        commentCallEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                // The keyboard's search action is treated like the send button, and returning true
                // marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handle = true;
                    replayComment();
                }
                return handle;
            }
        });

        commentCallSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replayComment();
            }
        });
    }

    /**
     * Empty text gives a toast. Non-empty text is sent only when commentBack has set an assessId;
     * otherwise nothing happens.
     */
    private void replayComment() {
        String content = commentCallEdit.getText().toString();
        int length = content.length();
        if (length == 0) {
            Toast.makeText(SMShopManageGoodsAssessActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (!assessId.equals("")) {
                sendReplay(content);
            }
        }
    }

    private void sendReplay(String content) {

        Log.e("shopping", "saveReplayJson: " + content + "  " + assessId);
        // The form is built on the calling thread, so it holds the assessId and text as they are
        // at this moment.
        FormBody formBody = new FormBody.Builder().add("assessId", assessId).add("content", content).build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShowSuccessBean showSuccessBean = ShopManageJson.saveReplayJson(SMShopManageGoodsAssessActivity.this, formBody);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = REPLAY;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * listData is the same list object the adapter is built on. Appending to it and calling
     * notifyDataSetChanged therefore shows new pages without a new adapter.
     */
    List<AssessListBean.DataBeanX> listData = new ArrayList<>();
    /**
     * Bumped on each reload from page 1. Each request carries the value it was made with in arg1.
     */
    int loadGeneration = 0;

    private void dataInit() {
        // Copies p and loadGeneration before the Runnable runs, so a later loadMore or reload does
        // not change which page or generation this request reports.
        final int page = p;
        final int generation = loadGeneration;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AssessListBean assessListBean = ShopManageJson.BusinessAssessList(SMShopManageGoodsAssessActivity.this, page);
                Message message = handler.obtainMessage();
                message.what = ASSESS;
                message.arg1 = generation;
                message.obj = assessListBean;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * Created without a Looper while the activity is being constructed, so it runs on the main
     * thread's Looper and may update the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ASSESS: {
                    // A page requested before the last reset carries an older generation and is
                    // dropped, so its entries are not mixed into the reloaded list.
                    if (msg.arg1 != loadGeneration) {
                        break;
                    }
                    AssessListBean assessListBean = (AssessListBean) msg.obj;
                    if (assessListBean.getStatus() == 1) {
                        List<AssessListBean.DataBeanX> data = assessListBean.getData();
                        listData.addAll(data);
                        // A short page marks the end: with 7 entries, haveMore becomes false. With
                        // exactly 10, another page is requested, and a page with no entries then
                        // ends it.
                        if (data.size() < 10) {
                            haveMore = false;
                        }
                        // For the first page, a new adapter is set over listData; later pages only
                        // notify the existing adapter.
                        if (p == 1) {
                            assessListAdapter = new AssessListAdapter(SMShopManageGoodsAssessActivity.this, listData);
                            shopGoodsAssess.setAdapter(assessListAdapter);
                        } else {
                            assessListAdapter.notifyDataSetChanged();
                        }

                    } else {
                        Toast.makeText(SMShopManageGoodsAssessActivity.this, assessListBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case REPLAY: {
                    ShowSuccessBean successBean = (ShowSuccessBean) msg.obj;
                    // The reply bar is hidden and assessId cleared whether or not the reply
                    // succeeded. The typed text is cleared only on success.
                    hideInput();
                    commentCallLl.setVisibility(View.GONE);
                    assessId = "";
                    if (successBean.getStatus() == 1) {
                        // p and the generation change before dataInit reads them, so the new
                        // request is for page 1 and older page responses are discarded.
                        p = 1;
                        loadGeneration++;
                        listData.clear();
                        haveMore = true;
                        commentCallEdit.setText("");
                        dataInit();
                        Toast.makeText(SMShopManageGoodsAssessActivity.this, "执行成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SMShopManageGoodsAssessActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * p is advanced before dataInit reads it; after page 1, for example, this requests page 2.
     */
    private void loadMore() {
        p = p + 1;
        dataInit();
    }

    int position = 0;
    /**
     * Stores which entry the reply is for, shows the reply bar and gives the edit field focus so
     * the keyboard can open on it.
     */
    public void commentBack(String assessId, int position) {
        this.assessId = assessId;
        this.position = position;
        commentCallLl.setVisibility(View.VISIBLE);
        commentCallEdit.setFocusable(true);
        commentCallEdit.setFocusableInTouchMode(true);
        commentCallEdit.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // showSoftInput brings up the keyboard for the edit field, whether or not it is already shown.
        inputManager.showSoftInput(commentCallEdit, 0);
    }

    /**
     * Hides the keyboard using the window token of the view that currently has focus.
     */
    private void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
