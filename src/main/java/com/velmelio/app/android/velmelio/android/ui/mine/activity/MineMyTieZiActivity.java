/*
 * Lists posts page by page in a RecyclerView and lets each post be liked, unliked, deleted after
 * confirmation, or shared to WeChat. Requests go through GuiMiController with this activity passed
 * in, and onData tells the replies apart by their flag. goodsTie and menu store the position, id
 * and text of the chosen post, and the later reply handlers and dialog callbacks read those
 * fields, so one of these must run first. Share thumbnails that need downloading are fetched on a
 * worker thread and passed back through handler before shareImg builds the WeChat request.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.ToastTool;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgMyTieZiDialog;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyTieZiChangeAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ImgToBitmap;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShareImageBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 我的帖子
 */

public class MineMyTieZiActivity extends BaseActivity implements SgMyTieZiDialog.SgMyTieZiListener, ShareShopPopUpDialog.OnClickLintener {
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.my_no_data)
    LinearLayout myNoData;
    /**
     * Backing list shared with the adapter: pages are appended, likes edit items in place, and a
     * delete removes by index, so the notify calls reflect these changes.
     */
    private List<GMTieZiListBean.DataBean> tieziData = new ArrayList<>();
    private MyTieZiChangeAdapter myTieZiChangeAdapter;
    /**
     * Page number starting at 1; load-more raises it before each request, and onData uses p == 1
     * to decide between creating the adapter and notifying it.
     */
    int p = 1;
    /**
     * Cleared once a page holds fewer than 10 items, after which load-more stops asking. For
     * example, pages of 10, 10 and 4 end paging after the third.
     */
    boolean haveMore = true;
    /**
     * Thumbnail held for sharing, set only by a VIDEOCOVERS message; while non-null, weiChat
     * shares with it instead of downloading shareImage.
     */
    Bitmap shareBitmap = null;

    /**
     * Message codes for handler: SHARE carries a ShareImageBean from the download thread, and
     * VIDEOCOVERS carries a Bitmap.
     */
    private final int SHARE = 10;
    private final int VIDEOCOVERS = 11;
    private SgMyTieZiDialog sgMyTieZiDialog;

    /**
     * Created during activity construction, so it is tied to the main thread's looper and
     * handleMessage runs there, even for messages sent from the download thread in weiChat.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHARE:
                    ShareImageBean shareImageBean = (ShareImageBean) msg.obj;
                    // When the bean's bitmap is null, the share is dropped without a message.
                    if (shareImageBean.getBitmap() != null)
                        shareImg(shareImageBean.getBitmap(), shareImageBean.getFlag());
                    break;
                case VIDEOCOVERS:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    shareBitmap = bitmap;
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Must come first, because every later line reads the @Bind fields.
        ButterKnife.bind(this);

        // Creates api, which weiChat and shareImg use for every share.
        regToWx();

        sgMyTieZiDialog = new SgMyTieZiDialog(this);
        sgMyTieZiDialog.setSgMyTieZiListener(this);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        // Requests the next page only while haveMore holds. p is raised before the request, so
        // onData sees p > 1 and only notifies the existing adapter.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    p++;
                    GuiMiController.getInstance().gmFindUserPost(MineMyTieZiActivity.this, p);
                }
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineMyTieZiActivity.this.finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Requests the first page while p is still 1.
        GuiMiController.getInstance().gmFindUserPost(this, p);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_my_tiezi;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Post-list reply: appends the page to tieziData, then shows the list or the empty view.
        if (flag == HttpConfig.gmFindUserPost.getType()) {
            GMTieZiListBean bean = (GMTieZiListBean) result;
            if (bean.getStatus() == 1) {
                List<GMTieZiListBean.DataBean> data = bean.getData();
                tieziData.addAll(data);
                // A short page means the end. A full page of 10 leaves load-more on, even if the
                // next page turns out empty.
                if (data.size() < 10) {
                    haveMore = false;
                }
                // Because tieziData accumulates across pages, the empty view appears only when
                // nothing has loaded at all.
                if (tieziData.size() > 0) {
                    myNoData.setVisibility(View.GONE);
                    // The first page wraps tieziData in a new adapter. Later pages only notify it,
                    // since it holds the same list.
                    if (p == 1) {
                        myTieZiChangeAdapter = new MyTieZiChangeAdapter(this, tieziData);
                        recyclerView.setAdapter(myTieZiChangeAdapter);
                    } else {
                        myTieZiChangeAdapter.notifyDataSetChanged();
                    }
                } else {
                    myNoData.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.gmDigPost.getType()) {
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() == 1) {
                //status_type 为 8 时额外提示服务端返回的消息
                if (successResultBean.getStatus_type()!=null&&successResultBean.getStatus_type()==8){
                    BToast.showText(this,successResultBean.getMessage());
                }
                tieziData.get(GoodsPosition).setDigStatus(1);
                tieziData.get(GoodsPosition).setDigNum(tieziData.get(GoodsPosition).getDigNum() + 1);
                myTieZiChangeAdapter.notifyItemChanged(GoodsPosition);
                Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.gmUDigPost.getType()) {
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() == 1) {
                tieziData.get(GoodsPosition).setDigStatus(0);
                tieziData.get(GoodsPosition).setDigNum(tieziData.get(GoodsPosition).getDigNum() - 1);
                myTieZiChangeAdapter.notifyItemChanged(GoodsPosition);
                Toast.makeText(this, "取消点赞成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.gmDel.getType()){
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() == 1) {
                tieziData.remove(menuPosition);
                myTieZiChangeAdapter.notifyDataSetChanged();
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Row whose like state is being changed, set by goodsTie and read when the like or unlike
     * reply arrives.
     */
    int GoodsPosition = -1;

    /** 点赞 */
    public void goodsTie(String id, int position, int status) {
        // The position is stored before the request so that the reply can find the row. A status
        // of 0 means the post is not yet liked, so a like is sent; any other value sends an
        // unlike.
        GoodsPosition = position;
        if (status == 0) {
            //点赞
            GuiMiController.getInstance().digPost(this, id);
        } else {
            //取消点赞
            GuiMiController.getInstance().unDigPost(this, id);
        }
    }

    /**
     * Identify the post whose menu was opened last; both delete and share act on that post.
     */
    int menuPosition = -1;
    String shareImage = "", message, menuId;

    /** 帖子菜单 */
    public void menu(String id, int position, String message, String url) {
        // Shows the menu dialog, then stores the post's position, id and text for the delete and
        // share callbacks that follow.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        sgMyTieZiDialog.show(fragmentTransaction, "SgMyTieZiDialog");
        menuPosition = position;
        this.message = message;
        shareTitle = message;
        menuId = id;
        // A non-empty url is appended to the image server with a ?w=80 suffix; an empty one falls
        // back to file/logo.png on the picture server. url must be non-null, because equals is
        // called on it.
        if (!url.equals(""))
            shareImage = Api.imageServer + url + "?w=80";
        else
            shareImage = UrlRes.getInstance().getPictureUrl() + "file/logo.png";
    }

    @Override
    public void delete() {
        // The delete request goes out only after confirmation; the cancel button just closes the
        // dialog.
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage("是否确认删除本帖子？");
        selfDialog.setYesOnclickListener("确认", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Deletes the post chosen in menu; the reply reaches onData under the gmDel flag.
                GuiMiController.getInstance().deletePost(MineMyTieZiActivity.this, menuId, null);
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    @Override
    public void myShare() {
        // Opens the share dialog for the post last chosen in menu.
        ShareShopPopUpDialog();
    }

    private IWXAPI api;
    /**
     * 微信分享
     */
    private final String W_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * 将该app注册到微信
     */
    private void regToWx() {
        // 通过WXAPIFactory工具类获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        // 将应用的appId注册到微信
        api.registerApp(W_APPID);
    }

    /**
     * Title of the WeChat message. menu sets it to the post text, the same value it puts in
     * message.
     */
    String shareTitle = "";

    public void ShareShopPopUpDialog() {
        // Hands over the post fields stored by menu. The dialog reports the chosen target back
        // through OnClick, because this activity is registered as its listener.
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(this, message, 5, menuId, shareTitle, shareImage);
        PopUpDialogs.listener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareShopPopUpDialog");
    }

    @Override
    public void OnClick(int type) {
        // type passes through unchanged as the share flag: 1 shares to a chat, and any other value
        // shares to Timeline.
        weiChat(type);
    }

    /**
     * 微信分享连接
     */
    private void weiChat(final int flag) {
        // Without WeChat installed, only a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        } else {
            // Shares at once when there is no image url or a thumbnail is already held. Otherwise,
            // shareImage is downloaded off the main thread and posted to handler as SHARE, which
            // then calls shareImg.
            if (shareImage.equals("") || shareBitmap != null) {
                shareImg(shareBitmap, flag);
            } else {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap thumb = ImgToBitmap.GetLocalOrNetBitmap(shareImage);
                        ShareImageBean shareImageBean = new ShareImageBean(thumb, flag);
                        Message message = handler.obtainMessage();
                        message.obj = shareImageBean;
                        message.what = SHARE;
                        handler.sendMessage(message);
                    }
                });
            }
        }
    }

    /**
     * 微信分享
     */
    private void shareImg(Bitmap bitmap, int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is the post detail url followed by menuId.
        webpage.webpageUrl = Constant.TieZiDetailUrl + menuId;
        WXMediaMessage wxmsg = new WXMediaMessage(webpage);
        wxmsg.title = shareTitle;
        wxmsg.description = message;
        wxmsg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxmsg;
        // A flag of 1 picks a chat session; every other flag picks Timeline.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases videos again on destroy, covering any player started after the last pause.
        JCVideoPlayer.releaseAllVideos();
    }
}
