/*
 * Shows one message category as a paged list, and the messageType extra chooses the request, title
 * and adapter. Types 5 and 6 load a chat conversation by userGroupId into dataChat; the other
 * types load notices into dataData. Each request runs through ThreadUtil and sends its bean to
 * handler, which appends the page, takes endSendTime from the last item as the next cursor, and
 * stops paging after a page shorter than 10. onResume and pull-to-refresh reset the cursor and
 * list before loading the first page again, and the scroll listener asks loadMore for further
 * pages. The screen also clears or deletes chats, posts comment replies from a popup and toggles
 * follow state through onData.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentReplyBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineMsgDetailCommentsAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineMsgDetailFansAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineMsgDetailGoodsAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineMsgDetailSystemMsgAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMMineMsgDetailChatAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMMineMsgDetailOfficealAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMMineMsgDetailOrderAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMMineMsgDetailTransAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineMsgChatBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ShopCenterJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.BToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseCallBack so that onData below can receive the follow response.
 */
public class SMMsgDetailActivity extends BaseCallBack {
    @Bind(R.id.statesText)
    TextView statesText;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.msg_detail_recyler_view)
    RecyclerView msgDetailRecylerView;
    private int messageType;
    private String userGroupId;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    @Bind(R.id.delete_chat)
    TextView deleteChat;
    @Bind(com.base.view.R.id.title)
    TextView title;
    private int p = 1;
    /**
     * Codes for handler messages. MINEMSG carries a notice-list bean, MINECHATMSG a chat bean, and
     * DELETECHAT the result of clearing a whole conversation.
     */
    private final int MINEMSG = 1;
    private final int MINECHATMSG = 2;
    private final int DELETECHAT = 3;
    private SMMineMsgDetailChatAdapter smMineMsgDetailChatAdapter;
    private SMMineMsgDetailOfficealAdapter smMineMsgDetailOfficealAdapter;
    private SMMineMsgDetailOrderAdapter smMineMsgDetailOrderAdapter;
    private SMMineMsgDetailTransAdapter smMineMsgDetailTransAdapter;
    private MineMsgDetailCommentsAdapter mineMsgDetailCommentAdapter;
    private MineMsgDetailGoodsAdapter mineMsgDetailGoodsAdapter;
    private MineMsgDetailFansAdapter mineMsgDetailFansAdapter;
    private MineMsgDetailSystemMsgAdapter mineMsgDetailSystemMsgAdapter;
    /**
     * Paging cursor. A value of 0 means the first page is wanted, and it makes handler install a
     * new adapter. Any other value is the send time of the last loaded item, and the next request
     * passes it on.
     */
    private int endSendTime = 0;
    /**
     * one gates paging for notice types and chat gates it for types 5 and 6. Each turns false once
     * a page comes back with fewer than 10 items, and the reload paths set it true again.
     */
    private boolean one = true, three = true, chat = true;
    /**
     * Backing lists handed to the adapters. handler appends each page here and then notifies the
     * adapter. Reloads clear them before fetching again.
     */
    List<ModelTwoBean.DataBean> dataData = new ArrayList<>();
    List<MineMsgChatBean.DataBean> dataChat = new ArrayList<>();
    /**
     * Reply popup and its content view, both built by initPopup. showPop does nothing until
     * initPopup has run.
     */
    private PopupWindow popupWindow;
    View popupView;

    /**
     * Wires the list, paging, clear-chat dialog, refresh and close button. The first data load is
     * left to onResume, which also runs on first show.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_msg_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without the extra the screen falls back to type 1, the notice list titled 官方公告.
        messageType = intent.getIntExtra("messageType", 1);
        userGroupId = intent.getStringExtra("userGroupId");
        Log.e("shopping", "onCreate: " + messageType + "  " + userGroupId);
        // The clear-chat button appears only for the chat types, because the clear request sends
        // userGroupId.
        if (messageType == 5 || messageType == 6) {
            deleteChat.setVisibility(View.VISIBLE);
        } else {
            deleteChat.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(SMMsgDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        msgDetailRecylerView.setLayoutManager(layoutManager);
        // The listener's page number is not used. The next page is chosen by the endSendTime
        // cursor.
        msgDetailRecylerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The one or chat flag blocks requests after the last short page. For example, a
                // page of 7 items sets one to false, and scrolling to the end then loads nothing
                // more.
                if (messageType != 5 && messageType != 6) {
                    isLoadMore = true;
                    if (one) {
                        loadMore(1);
                    }
                } else {
                    isLoadMore = true;
                    if (chat) {
                        loadMore(2);
                    }
                }
            }
        });

        deleteChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the conversation asks for confirmation first. On 确认 the request runs on
                // a worker, and its result returns to handler as DELETECHAT.
                final SelfDialog selfDialog = new SelfDialog(SMMsgDetailActivity.this);
                selfDialog.setYesOnclickListener("确认", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        FormBody formBody = new FormBody.Builder()
                                .add("userGroupId", userGroupId)
                                .build();
                        // The form is built on the main thread, and only the network call runs in
                        // the worker.
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                ShowSuccessBean showSuccessBean = ShopCenterJson.delMessageGroupInfoAll(SMMsgDetailActivity.this, formBody);
                                Message message = handler.obtainMessage();
                                message.what = DELETECHAT;
                                message.obj = showSuccessBean;
                                handler.sendMessage(message);
                            }
                        });
                        // The dialog closes right away and does not wait for the delete result.
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setMessage("是否清空聊天消息？");
                selfDialog.show();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 1.5 seconds after the pull. The spinner stops once the reload
                // has been started, not when its response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cursor must be 0 and the list empty before the request, so that
                        // handler treats the response as a first page and installs a fresh adapter
                        // instead of appending to the old list.
                        endSendTime = 0;
                        if (messageType >= 5 && messageType <= 6) {
                            chat = true;
                            dataChat.clear();
                            dataInitChatMsg(0);
                        } else {
                            one = true;
                            dataData.clear();
                            dataInitMsg(null);
                        }
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Runs on first show and on every return, so the list is always reloaded from the first page.
     * It repeats the same reset steps as pull-to-refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        endSendTime = 0;
        if (messageType >= 5 && messageType <= 6) {
            chat = true;
            dataChat.clear();
            dataInitChatMsg(0);
        } else {
            one = true;
            dataData.clear();
            dataInitMsg(null);
        }
    }

    /**
     * Marks a pending next-page request. onLoadMore sets it, and several handler branches clear it
     * after applying a page.
     */
    private boolean isLoadMore = false;


    /**
     * Picks the request by list kind: 1 means notices and any other value means chat. Both pass
     * the current cursor; the notice call autoboxes it to Integer.
     */
    private void loadMore(int i) {
        if (i == 1) {
            dataInitMsg(endSendTime);
        } else {
            dataInitChatMsg(endSendTime);
        }
    }

    /**
     * The field is created while the activity is constructed on the main thread, so this Handler
     * uses the main looper. That is why the worker results can update views here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MINEMSG:
                    // A status of 1 means messageType picks the title and adapter. Types without a
                    // case here show nothing, and any other status shows the server message as a
                    // toast.
                    ModelTwoBean msgBean = (ModelTwoBean) msg.obj;
                    if (msgBean.getStatus() == 1) {
                        switch (messageType) {
                            case 1:
                                List<ModelTwoBean.DataBean> data = msgBean.getData();
                                title.setText("官方公告");
                                // Type 1 appends each page like the other types. The cursor is
                                // read from the list's last item.
                                dataData.addAll(data);
                                // Paging stops on a short page, for example 8 < 10, or when
                                // nothing has been loaded at all.
                                if (data.size() < 10 || dataData.size() == 0) {
                                    one = false;
                                }
                                // A zero cursor marks the first page: a new adapter is installed,
                                // and the cursor is read only if the list is not empty. An empty
                                // first page therefore leaves endSendTime at 0.
                                if (endSendTime == 0) {
                                    smMineMsgDetailOfficealAdapter = new SMMineMsgDetailOfficealAdapter(SMMsgDetailActivity.this, dataData);
                                    msgDetailRecylerView.setAdapter(smMineMsgDetailOfficealAdapter);
                                    if (dataData.size() > 0) {
                                        endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                        isLoadMore = false;
                                    }
                                } else {
                                    // Later pages keep the existing adapter, move the cursor to
                                    // the new last item and notify the adapter.
                                    endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    smMineMsgDetailOfficealAdapter.notifyDataSetChanged();
                                    isLoadMore = false;
                                }
                                break;
                            case 3:
                                List<ModelTwoBean.DataBean> dataThree = msgBean.getData();
                                title.setText("订单通知");
                                // Type 3 checks for a null data list. A null page ends paging and
                                // leaves the list as it was.
                                if (dataThree != null) {
                                    dataData.addAll(dataThree);
                                    if (dataThree.size() < 10) {
                                        one = false;
                                    }
                                    if (endSendTime == 0) {
                                        smMineMsgDetailOrderAdapter = new SMMineMsgDetailOrderAdapter(SMMsgDetailActivity.this, dataData);
                                        msgDetailRecylerView.setAdapter(smMineMsgDetailOrderAdapter);
                                        if (dataData.size() > 0) {
                                            endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                        }
                                    } else {
                                        endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                        smMineMsgDetailOrderAdapter.notifyDataSetChanged();
                                        isLoadMore = false;
                                    }
                                } else {
                                    one = false;
                                }
                                break;
                            // Types 4, 7, 8, 9 and 10 repeat the append, short-page and cursor
                            // steps. Only the title and the adapter class change.
                            case 4:
                                List<ModelTwoBean.DataBean> dataFour = msgBean.getData();
                                dataData.addAll(dataFour);
                                title.setText("物流通知");
                                if (dataFour.size() < 10) {
                                    one = false;
                                }
                                if (endSendTime == 0) {
                                    smMineMsgDetailTransAdapter = new SMMineMsgDetailTransAdapter(SMMsgDetailActivity.this, dataData);
                                    msgDetailRecylerView.setAdapter(smMineMsgDetailTransAdapter);
                                    if (dataData.size() > 0) {
                                        endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    }
                                } else {
                                    endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    smMineMsgDetailTransAdapter.notifyDataSetChanged();
                                }

                                break;
                            case 7:
                                List<ModelTwoBean.DataBean> dataSeven = msgBean.getData();
                                dataData.addAll(dataSeven);
                                title.setText("我的评论");
                                if (dataSeven.size() < 10) {
                                    one = false;
                                }
                                if (endSendTime == 0) {
                                    mineMsgDetailCommentAdapter = new MineMsgDetailCommentsAdapter(SMMsgDetailActivity.this, dataData);
                                    msgDetailRecylerView.setAdapter(mineMsgDetailCommentAdapter);
                                    if (dataData.size() > 0) {
                                        endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    }
                                } else {
                                    endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    mineMsgDetailCommentAdapter.notifyDataSetChanged();
                                }
                                break;
                            case 8:
                                List<ModelTwoBean.DataBean> dataEight = msgBean.getData();
                                dataData.addAll(dataEight);
                                title.setText("收到的赞");
                                if (dataEight.size() < 10) {
                                    one = false;
                                }
                                if (endSendTime == 0) {
                                    mineMsgDetailGoodsAdapter = new MineMsgDetailGoodsAdapter(SMMsgDetailActivity.this, dataData);
                                    msgDetailRecylerView.setAdapter(mineMsgDetailGoodsAdapter);
                                    if (dataData.size() > 0) {
                                        endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    }
                                } else {
                                    endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    mineMsgDetailGoodsAdapter.notifyDataSetChanged();
                                }
                                break;
                            case 9:
                                List<ModelTwoBean.DataBean> dataNight = msgBean.getData();
                                dataData.addAll(dataNight);
                                title.setText("新的粉丝");
                                if (dataNight.size() < 10) {
                                    one = false;
                                }
                                if (endSendTime == 0) {
                                    // onData refreshes this fans adapter after a follow toggle,
                                    // using the row index saved by focus.
                                    mineMsgDetailFansAdapter = new MineMsgDetailFansAdapter(SMMsgDetailActivity.this, dataData);
                                    msgDetailRecylerView.setAdapter(mineMsgDetailFansAdapter);
                                    if (dataData.size() > 0) {
                                        endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    }
                                } else {
                                    endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    mineMsgDetailFansAdapter.notifyDataSetChanged();
                                }
                                break;
                            case 10:
                                List<ModelTwoBean.DataBean> dataTen = msgBean.getData();
                                dataData.addAll(dataTen);
                                title.setText("系统通知");
                                if (dataTen.size() < 10) {
                                    one = false;
                                }
                                if (endSendTime == 0) {
                                    mineMsgDetailSystemMsgAdapter = new MineMsgDetailSystemMsgAdapter(SMMsgDetailActivity.this, dataData);
                                    msgDetailRecylerView.setAdapter(mineMsgDetailSystemMsgAdapter);
                                    if (dataData.size() > 0) {
                                        endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    }
                                } else {
                                    endSendTime = dataData.get(dataData.size() - 1).getSendTime();
                                    mineMsgDetailSystemMsgAdapter.notifyDataSetChanged();
                                }
                                break;

                        }
                    } else {
                        Toast.makeText(SMMsgDetailActivity.this, msgBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case MINECHATMSG:
                    // Any exception in this branch is printed and the message is dropped without
                    // stopping the handler. This includes the NullPointerException a null bean
                    // would raise.
                    try {
                        MineMsgChatBean chatMsgBean = (MineMsgChatBean) msg.obj;
                        if (chatMsgBean.getStatus() == 1) {
                            switch (messageType) {

                                case 5:
                                    title.setText("聊天消息");
                                    List<MineMsgChatBean.DataBean> dataFive = chatMsgBean.getData();
                                    List<MineMsgChatBean.DataBean> setOnZero = new ArrayList<>();
                                    // skip entries without a send time
                                    for (int i = 0; i < dataFive.size(); i++) {
                                        if (dataFive.get(i).getSendTime() != 0) {
                                            setOnZero.add(dataFive.get(i));
                                        }
                                    }
                                    dataChat.addAll(setOnZero);
                                    // The 10-item check counts the filtered page. A full page of
                                    // 10 with one zero-time entry keeps 9 items, so paging stops.
                                    if (setOnZero.size() < 10) {
                                        chat = false;
                                    }
                                    // Same first-page and cursor rule as the notice types. The
                                    // adapter is also told it is showing type 5.
                                    if (endSendTime == 0) {
                                        smMineMsgDetailChatAdapter = new SMMineMsgDetailChatAdapter(SMMsgDetailActivity.this, dataChat, 5);
                                        msgDetailRecylerView.setAdapter(smMineMsgDetailChatAdapter);
                                        if (dataChat.size() > 0) {
                                            endSendTime = dataChat.get(dataChat.size() - 1).getSendTime();
                                        }
                                    } else {
                                        endSendTime = dataChat.get(dataChat.size() - 1).getSendTime();
                                        smMineMsgDetailChatAdapter.notifyDataSetChanged();
                                    }
                                    isLoadMore = false;
                                    break;
                                // Same steps as type 5, with the 店铺消息 title and type 6 passed to
                                // the adapter.
                                case 6:
                                    List<MineMsgChatBean.DataBean> dataSix = chatMsgBean.getData();
                                    List<MineMsgChatBean.DataBean> setSixZero = new ArrayList<>();
                                    for (int i = 0; i < dataSix.size(); i++) {
                                        if (dataSix.get(i).getSendTime() != 0) {
                                            setSixZero.add(dataSix.get(i));
                                        }
                                    }
                                    title.setText("店铺消息");
                                    dataChat.addAll(setSixZero);
                                    if (setSixZero.size() < 10) {
                                        chat = false;
                                    }
                                    if (endSendTime == 0) {
                                        smMineMsgDetailChatAdapter = new SMMineMsgDetailChatAdapter(SMMsgDetailActivity.this, dataChat, 6);
                                        msgDetailRecylerView.setAdapter(smMineMsgDetailChatAdapter);
                                        if (dataChat.size() > 0) {
                                            endSendTime = dataChat.get(dataChat.size() - 1).getSendTime();
                                        }
                                    } else {
                                        endSendTime = dataChat.get(dataChat.size() - 1).getSendTime();
                                        smMineMsgDetailChatAdapter.notifyDataSetChanged();
                                    }
                                    isLoadMore = false;
                                    break;
                            }
                        } else {
                            Toast.makeText(SMMsgDetailActivity.this, chatMsgBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (
                            Exception resp)

                    {
                        resp.printStackTrace();
                    }
                    break;
                // After a successful clear, the list and cursor reset and the first chat page is
                // fetched again, which installs a new adapter. Otherwise the server message is
                // shown.
                case DELETECHAT:
                    ShowSuccessBean successBean = (ShowSuccessBean) msg.obj;
                    if (successBean.getStatus() == 1) {
                        dataChat.clear();
                        endSendTime = 0;
                        dataInitChatMsg(0);
                    } else {
                        Toast.makeText(SMMsgDetailActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Takes a boxed Integer so the reload paths can pass null for the first page while loadMore
     * passes the cursor. The request runs on a worker, and only the resulting bean reaches the
     * main thread through handler.
     */
    private void dataInitMsg(Integer endTime) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ModelTwoBean modelTwoBean = ShopCenterJson.mineMsgJson(SMMsgDetailActivity.this, messageType, endTime);
                Message message = handler.obtainMessage();
                message.what = MINEMSG;
                message.obj = modelTwoBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Chat version of dataInitMsg. The first page passes 0 instead of null, and userGroupId with
     * messageType selects the conversation.
     */
    private void dataInitChatMsg(int endTime) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MineMsgChatBean mineMsgBean = ShopCenterJson.mineChatMsgJson(SMMsgDetailActivity.this, userGroupId, endTime, messageType);
                Message message = handler.obtainMessage();
                message.what = MINECHATMSG;
                message.obj = mineMsgBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Deletes one conversation of the chat list (its row's 删除 pane) off the main thread; on
     * status 1 its row leaves the list.
     */
    public void deleteGroup(final MineMsgChatBean.DataBean dataBean) {
        final FormBody formBody = new FormBody.Builder()
                .add("userGroupInfoId", dataBean.getId())
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final ShowSuccessBean successBean = ShopCenterJson.delMessageGroupInfoUnique(SMMsgDetailActivity.this, formBody);
                // The result is posted back to the main thread before the list or adapter is
                // touched. remove finds the row by the bean's equals, and the adapter must already
                // have been installed by a chat page.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (successBean.getStatus() == 1) {
                            dataChat.remove(dataBean);
                            smMineMsgDetailChatAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(SMMsgDetailActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Toggles the reply popup. Opening it dims the window to 0.7 alpha, and the dismiss listener
     * set in initPopup restores it to 1.
     */
    public void showPop() {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
            popupWindow.setAnimationStyle(-1);
            backgroundAlpha(0.7f);
        }
    }

    /**
     * Builds a new popup for each reply target and replaces any earlier one, so showPop always
     * opens the latest target. The send button posts the typed text as a reply to replyId.
     */
    public void initPopup(final String replyName, final String replyId) {
        popupWindow = new PopupWindow(this);
        popupView = LayoutInflater.from(this).inflate(R.layout.gm_pop_replay, null);
        final ImageView delect = (ImageView) popupView.findViewById(R.id.delect);
        final EditText editText = (EditText) popupView.findViewById(R.id.shop_confirm_edit);
        final TextView commodity = (TextView) popupView.findViewById(R.id.cofirm);
        final TextView commentPeople = (TextView) popupView.findViewById(R.id.comment_people);
        //弹出键盘
        InputMethodManager m = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is toggled when the popup is built, not when showPop opens it.
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        commentPeople.setText(replyName);
        commodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = editText.getText().toString();
                // Empty input shows a toast and sends no request.
                if (message.length() > 0) {
                    // The content is a JSON string such as {"type":"1","message":"hi"}, with no
                    // url.
                    String content = jsonUploadContent(message, null, 1);
                    GuiMiController.getInstance().
                            addReplyComment(
                                    new BaseCallBack() {
                                        @Override
                                        public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
                                            // The callback handles only the add-reply response,
                                            // and it closes the popup before checking the status.
                                            if (flag == HttpConfig.gmAddReplyComment.getType()) {
                                                popupWindow.dismiss();
                                                GMTieZiCommentReplyBean commentReplyBean = (GMTieZiCommentReplyBean) result;
                                                if (commentReplyBean.getStatus() == 1) {
                                                    // Status type 8 shows the server message as an extra
                                                    // notice, and the success toast still follows it.
                                                    if (commentReplyBean.getStatus_type() != null && commentReplyBean.getStatus_type() == 8) {
                                                        BToast.showText(SMMsgDetailActivity.this, commentReplyBean.getMessage());
                                                    }
                                                    Toast.makeText(SMMsgDetailActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(SMMsgDetailActivity.this, commentReplyBean.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        }
                                    },
                                    replyId, content
                            );
                } else {
                    Toast.makeText(SMMsgDetailActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Closing the popup undoes the dimming from showPop and clears the draft, so the next
        // reply starts empty.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                editText.setText("");
            }
        });

    }

    /**
     * Builds the JSON content of a reply.
     *
     * @param message
     * @param url
     * @param type
     * @return
     */
    private String jsonUploadContent(String message, String url, int type) {
        // type is stored as a string, and url is added only when it is not null. If a
        // JSONException occurs, the empty string is returned and the reply is sent with empty
        // content.
        String jsonresult = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", type + "");
            jsonObj.put("message", message);
            if (url != null) {
                jsonObj.put("url", url);
            }

            jsonresult = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonresult;
    }


    /**
     * Sets the alpha of the whole activity window: 1 is fully opaque, and showPop uses 0.7 while
     * the popup is open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * State for the pending follow toggle. focus sets it, and onData reads it to find the dataData
     * item and adapter row to update.
     */
    int FocusPosition = 0;
    String concernStatus = null;

    /**
     * Saves the row and its current state, then sends the follow request for id. A second call
     * before the response arrives overwrites the saved row and state.
     */
    public void focus(String id, int position, String concernStatus) {
        this.FocusPosition = position;
        this.concernStatus = concernStatus;
        MainController.getInstance().userAttention(SMMsgDetailActivity.this, id);
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        try {
            // Only the follow response is handled. On status 1, "0" becomes "1" with the follow
            // toast, and anything else becomes "0" with the unfollow toast. The fans row is
            // refreshed if that adapter exists, and any exception is printed.
            if (flag == HttpConfig.userAttention.getType()) {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    if (concernStatus.equals("0")) {
                        dataData.get(FocusPosition).setConcernStatus("1");
                        Toast.makeText(SMMsgDetailActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                    } else {
                        dataData.get(FocusPosition).setConcernStatus("0");
                        Toast.makeText(SMMsgDetailActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                    }
                    if (mineMsgDetailFansAdapter != null) {
                        mineMsgDetailFansAdapter.notifyItemChanged(FocusPosition);
                    }
                } else {
                    Toast.makeText(SMMsgDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
