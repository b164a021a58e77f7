/*
 * Shows one paid course video. It loads the course record, plays the video, lists related videos
 * and a paged comment thread, and lets the user buy the course, tip the teacher, reply to
 * comments, toggle favourite and share to WeChat. Almost every network call runs on a ThreadUtil
 * worker and posts its result as a Message to the single handler, which updates the views; the
 * handler's what codes therefore form the data path. Fields shared across these steps decide which
 * branch a later callback takes: data, selectType, p, haveMore, commentLoading, place, position
 * and isAllComment. initView builds the pops, run dialog, receiver and WeChat api that the
 * payment, reply and share paths use, so those paths rely on it having run.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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

import com.alipay.sdk.app.PayTask;
import com.base.platform.utils.android.ToastTool;
import com.base.platform.utils.java.StringTools;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.EmojiParser;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.EmojiViewPageVideoAdapter;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGavePop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgReplayPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgVideoDetailMenuPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter.JCVideoPlayerStandard;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter.VideoAboutAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter.VideoAllCommentsAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter.VideoCommentAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.AlipayCoursePayBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.ReplayViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoCommentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoPublishCommentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ImgToBitmap;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShareImageBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.SGUController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class SGUVideoDetailActivity extends BaseActivity implements View.OnClickListener, EmojiViewPageVideoAdapter.EmojiSelectedDelegate, ShareShopPopUpDialog.OnClickLintener, SgPayTypeSelectPop.SgPaySelectListener, SgGavePop.SgGavePopListener, SgReplayPop.SgRepalyListener, SgVideoDetailMenuPop.SgVideoMenuListener, SgWalletPassWordPayPop.SgWalletPassWordListener {
    /**
     * Read from the launching intent's courseId extra; every request this screen makes carries it.
     */
    private String courseId;//课程id
    @Bind(R.id.back)
    ImageView back;//返回
    @Bind(R.id.news_title)
    TextView newsTitle;//标题
    @Bind(R.id.video_more)
    ImageView videoMore;//视频更多
    @Bind(R.id.toolbar)
    LinearLayout toolbar;//工具栏
    @Bind(R.id.video_play)
    JCVideoPlayerStandard videoPlay;//视频播放
    @Bind(R.id.buy_price)
    TextView buyPrice;//购买价格
    @Bind(R.id.buy_comment)
    TextView buyComment;//"|"购买备注
    @Bind(R.id.buy_btn)
    TextView buyBtn;//购买按钮
    @Bind(R.id.buy_ll)
    LinearLayout buyLl;//购买栏
    @Bind(R.id.video_name)
    TextView videoName;//视频名称
    @Bind(R.id.teacher_name)
    TextView teacherName;//老师名称
    @Bind(com.base.view.R.id.time)
    TextView time;//时间
    @Bind(R.id.view_numb)
    TextView viewNumb;//观看数量
    @Bind(R.id.video_memo)
    TextView videoMemo;//视频摘要
    @Bind(R.id.my_gave)
    LinearLayout myGave;//赠送
    @Bind(R.id.gave_numb)
    TextView gaveNumb;//赠送数量
    @Bind(R.id.go_gave_list)
    LinearLayout goGaveList;//赠送列表
    @Bind(R.id.about_rl)
    RelativeLayout aboutRl;//观看更多
    @Bind(R.id.about_recycler_view)
    RecyclerView aboutRecyclerView;//相关视频
    @Bind(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;//评论
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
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
    private VideoAboutAdapter videoAboutAdapter;
    private VideoCommentAdapter videoCommentAdapter;
    private VideoAllCommentsAdapter videoAllCommentsAdapter;
    /**
     * 1-based page number of the main comment list. The COMMENT branch treats p == 1 as the first
     * page and builds a fresh adapter; later pages only notify the existing one.
     */
    private int p = 1;
    /**
     * what codes shared by the worker threads and the handler. The switch dispatches on these
     * values alone, so each one must stay distinct.
     */
    private final int VIDEOMSG = 1;//获取视频信息
    private final int ABOUTVIDEO = 2;//相关视频/或者更多播放视频
    private final int VIDEOCOLLECT = 3;//收藏视频
    private final int VIDEOCANCELCOLLECT = 4;//取消收藏视频
    private final int COMMENT = 5;//评论
    private final int COMMENTCALLBACK = 6;//评论回调
    private final int REPLAYCALLBACK = 7;//子评论回复
    private final int VIDEOCOMMENT = 8;//发表评论
    private final int WEIXINPAY = 9;//视频微信支付
    private final int WEIXINCHECK = 10;//判断微信是否支付
    private final int ALIPAY = 11;//支付宝支付
    private final int ALIPAYTRUE = 12;//支付宝支付结果
    private final int SHARE = 13;//分享
    private final int ALLCOMMENTS = 14;//全部评论
    @Bind(R.id.comment_numb)
    TextView commentNumb;//评论数量
    @Bind(R.id.textView)
    TextView textView;//评论回复
    @Bind(R.id.video_all_comment_back)
    ImageView videoAllCommentBack;//查看全部评论返回
    @Bind(R.id.video_all_comment_lv)
    RecyclerView videoAllCommentLv;//全部列表
    @Bind(R.id.video_all_comment)
    LinearLayout videoAllComment;//所有评论

    /**
     * Course record from the last VIDEOMSG result. It stays null until that result arrives, which
     * is why several click cases break early. Its fav, buy, price and type values are read by
     * later steps.
     */
    private VideoBean.DataBean data = null;
    /**
     * Top-level comments from every page loaded so far. Pages are appended, a newly posted comment
     * is inserted at index 0, and place and position are indexes into this list.
     */
    List<VideoCommentBean.DataBeanX> commmentdata = new ArrayList<>();
    /**
     * Replies shown in the all-comments panel for allPid. The list is cleared when that panel's
     * back button is pressed.
     */
    private List<ReplayViewBean> allCommentsData = new ArrayList<>();
    /**
     * The buy paths set this to 1 and gaveClick sets it to 2. WEIXINCHECK and VideoReceiver read
     * it afterwards: 1 reloads the course record, anything else reloads the reward count.
     */
    private int selectType;//1 购买 2 打赏
    private SgPayTypeSelectPop payTypeSelectPop;
    private SgGavePop sgGavePop;//打赏
    private Dialog runDialog;//加载对话框
    private String url;//视频url
    private VideoReceiver videoReceiver;//微信广播
    private String gavePrice; //打赏金额
    private int gaveNb; //打赏数量
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the activity. Each case casts msg.obj to the type its sender posted, so a sender
     * and its case must agree on that type.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEOMSG://视频信息
                    VideoBean.DataBean obj1 = (VideoBean.DataBean) msg.obj;
                    // A null record leaves the screen unchanged, and data stays at its previous
                    // value.
                    if (obj1 != null) {
                        data = obj1;
                        url = Api.baseUrl + obj1.getDir();
                        videoPlay.setUp(Api.baseUrl + obj1.getDir(), 1, "");
                        JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
                        // The player is given the price, the buy flag and the course id along with
                        // this activity.
                        videoPlay.setOnCompletion(SGUVideoDetailActivity.this, obj1.getPrice(), obj1.getBuy(), courseId);
                        GlideImage.glideInto(SGUVideoDetailActivity.this, obj1.getCover(), videoPlay.thumbImageView, 10);
                        // shareImage and shareDescription feed ShareShopPopUpDialog and shareImg.
                        // Until this branch runs they hold their empty defaults.
                        shareImage = Api.imageServer + obj1.getCover() + "?w=80";
                        shareDescription = obj1.getName();
                        // The price is divided by 100.0 for display; for example, 1990 shows as
                        // ¥19.9. A price of 0 or less hides the buy bar.
                        if (obj1.getPrice() > 0) {
                            buyLl.setVisibility(View.VISIBLE);
                            buyPrice.setText("¥" + obj1.getPrice() / 100.0);
                        } else {
                            buyLl.setVisibility(View.GONE);
                        }
                        // Initialising the pay pop here means it is ready before any buy click.
                        // The buy paths later call setPrice with the same divided value.
                        payTypeSelectPop.initPopup(obj1.getPrice() / 100.0 + "元");
                        sgGavePop.dialogControl(obj1.getTeacherName(), obj1.getTeacherFace());
                        // A logged-in VIP sees 会员观看 and no VIP button, whatever the buy flag is.
                        // getIsVip is dereferenced here, so it has to return a non-null string.
                        if (StaticControll.isLogin() && UserPreference.getIsVip().equals("1")) {
                            buyBtn.setText("会员观看");
                            buyVip.setVisibility(View.GONE);
                        } else {
                            buyVip.setVisibility(View.VISIBLE);
                            // A buy flag of 0 shows 点击购买, and any other value shows 已购买.
                            if (obj1.getBuy() == 0) {
                                buyBtn.setText("点击购买");
                            } else {
                                buyBtn.setText("已购买");
                            }
                        }
                        teacherName.setText(obj1.getTeacherName());
                        videoName.setText(obj1.getName());
                        viewNumb.setText(obj1.getViews() + "");
                        videoMemo.setText(obj1.getIntro());
                        // Related videos are requested only after data is set, because aboutVideo
                        // reads data.getType() on its worker thread.
                        aboutVideo(obj1.getName());
                        String time1 = CreateTimeUtil.time(obj1.getPublishTime(), 2);
                        time.setText(time1);
                    }
                    break;
                case ABOUTVIDEO:
                    List<VideoListViewBean.DataBean> obj2 = (List<VideoListViewBean.DataBean>) msg.obj;
                    // Each result replaces the adapter rather than adding to the previous list.
                    videoAboutAdapter = new VideoAboutAdapter(SGUVideoDetailActivity.this, obj2);
                    if (aboutRecyclerView != null) {
                        aboutRecyclerView.setAdapter(videoAboutAdapter);
                    }
                    break;
                case VIDEOCOLLECT:
                    // Only a true result updates data's fav flag. videoMenuClick reads that flag
                    // to choose between favourite and unfavourite next time.
                    boolean b1 = (boolean) msg.obj;
                    if (b1) {
                        data.setFav(1);
                        Toast.makeText(SGUVideoDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SGUVideoDetailActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case VIDEOCANCELCOLLECT:
                    boolean b2 = (boolean) msg.obj;
                    if (b2) {
                        data.setFav(0);
                        Toast.makeText(SGUVideoDetailActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SGUVideoDetailActivity.this, "取消收藏失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case COMMENT:
                    List<VideoCommentBean.DataBeanX> obj3 = (List<VideoCommentBean.DataBeanX>) msg.obj;
                    // Clearing commentLoading lets the scroll listener request the next page. A
                    // page with fewer than 10 items is treated as the last one; for example, a
                    // page of 7 sets haveMore to false and stops further loads.
                    commentLoading = false;
                    commmentdata.addAll(obj3);
                    if (obj3.size() < 10) {
                        haveMore = false;
                    }
                    if (p == 1) {
                        videoCommentAdapter = new VideoCommentAdapter(SGUVideoDetailActivity.this, commmentdata);
                        if (commentRecyclerView != null) {
                            commentRecyclerView.setAdapter(videoCommentAdapter);
                        }
                    } else {
                        videoCommentAdapter.notifyDataSetChanged();
                    }
                    break;
                case COMMENTCALLBACK://视频回复
                    // Result of a reply to a top-level comment, where position selects the row in
                    // commmentdata. When that comment's count is 0, a new reply list is created
                    // holding this reply; otherwise the reply is inserted at index 0 of the
                    // existing list. In both cases the count goes up by one and only that row is
                    // redrawn.
                    ReplayViewBean obj4 = (ReplayViewBean) msg.obj;
                    VideoCommentBean.DataBeanX dataBeanX = commmentdata.get(position);
                    if (dataBeanX.getCountComments() == 0) {
                        List<ReplayViewBean> replayViewBeen = new ArrayList<>();
                        replayViewBeen.add(obj4);
                        commmentdata.get(position).setCountComments(commmentdata.get(position).getCountComments() + 1);
                        commmentdata.get(position).setData(replayViewBeen);
                    } else {
                        commmentdata.get(position).setCountComments(commmentdata.get(position).getCountComments() + 1);
                        commmentdata.get(position).getData().add(0, obj4);
                    }
                    videoCommentAdapter.notifyItemChanged(position);
                    break;
                case REPLAYCALLBACK://回复 视频回复
                    // Inside the all-comments panel, the reply goes to the top of allCommentsData.
                    // Otherwise it is inserted first in the sub-reply list of the comment at
                    // place, the parent index set by replayCallBack, and that comment's count
                    // rises by one.
                    ReplayViewBean objreplay = (ReplayViewBean) msg.obj;
                    if (isAllComment) {
                        allCommentsData.add(0, objreplay);
                        videoAllCommentsAdapter.notifyDataSetChanged();
                    } else {
                        commmentdata.get(place).setCountComments(commmentdata.get(place).getCountComments() + 1);
                        Log.e("test", "handleMessage: " + commmentdata.get(place).getData().size() + "  " + objreplay);
                        commmentdata.get(place).getData().add(0, objreplay);
                        videoCommentAdapter.notifyItemChanged(place);
                    }

                    break;
                case VIDEOCOMMENT:
                    VideoPublishCommentBean commentBean = (VideoPublishCommentBean) msg.obj;
                    // This local data shadows the field of the same name, so the course record is
                    // left untouched. The new comment is built from the response with two zero
                    // values plus the stored user name and avatar, and is placed first in the
                    // list.
                    VideoPublishCommentBean.DataBean data = commentBean.getData();
                    VideoCommentBean.DataBeanX dataBeanX1 = new VideoCommentBean.DataBeanX(data.getId(),
                            data.getUserId(), data.getContent(), data.getCreateTime(), 0, 0,
                            UserPreference.getName(), UserPreference.getAvatar()
                    );
                    commmentdata.add(0, dataBeanX1);
                    videoCommentAdapter.notifyDataSetChanged();
                    break;
                case WEIXINPAY:
                    WeiXinPayDean weiXinPayDean = (WeiXinPayDean) msg.obj;
                    // A null response only closes the run dialog that commodityOnClick opened.
                    if (weiXinPayDean == null) {
                        runDialog.dismiss();
                        break;
                    }
                    WeiXinPayDean.DataBean wxData = weiXinPayDean.getData();
                    // Status 1 sends WeChat a PayReq built from the server's partner id, prepay
                    // id, package, nonce, timestamp and sign. The run dialog stays open until
                    // VideoReceiver gets weixinpay or deleteweixinpay. Any other status closes the
                    // dialog and shows the server's message.
                    if (weiXinPayDean.getStatus() == 1) {
                        IWXAPI wx = WXAPIFactory.createWXAPI(SGUVideoDetailActivity.this, W_APPID);
                        wx.registerApp(W_APPID);
                        PayReq payReq = new PayReq();
                        payReq.appId = W_APPID;
                        payReq.partnerId = wxData.getPartnerid();
                        payReq.prepayId = wxData.getPrepayid();
                        payReq.packageValue = wxData.getPackageX();
                        payReq.nonceStr = wxData.getNoncestr();
                        // PayReq takes the timestamp as a string, so the numeric value is
                        // converted here.
                        payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                        payReq.sign = wxData.getSign();
                        wx.sendReq(payReq);
                    } else {
                        runDialog.dismiss();
                        Toast.makeText(SGUVideoDetailActivity.this, weiXinPayDean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        // All three outcomes (null, status 1, any other status) refresh the same
                        // way by selectType and differ only in the toast they show. The catch
                        // keeps a failed cast or other error from escaping the handler.
                        NoResultBean obj = (NoResultBean) msg.obj;
                        if (obj == null) {
                            if (selectType == 1) {
                                httpDataBean();
                            } else {
                                SGUController.getInstance().rewardCount(SGUVideoDetailActivity.this, courseId);
                            }
                            Toast.makeText(SGUVideoDetailActivity.this, "支付结果查询失败", Toast.LENGTH_SHORT).show();
                        } else if (obj.getStatus() == 1) {
                            if (selectType == 1) {
                                httpDataBean();
                            } else {
                                SGUController.getInstance().rewardCount(SGUVideoDetailActivity.this, courseId);
                            }
                        } else {
                            if (selectType == 1) {
                                httpDataBean();
                            } else {
                                SGUController.getInstance().rewardCount(SGUVideoDetailActivity.this, courseId);
                            }
                            Toast.makeText(SGUVideoDetailActivity.this, obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case ALIPAY: {
                    AlipayCoursePayBean alipayCoursePayBean = (AlipayCoursePayBean) msg.obj;
                    // Status 1 passes the server's pay string to Alipay's PayTask.payV2 on a new
                    // thread, because payV2 blocks until the user finishes. The result map comes
                    // back through ALIPAYTRUE.
                    if (alipayCoursePayBean.getStatus() == 1) {
                        final AlipayCoursePayBean.DataBean data1 = alipayCoursePayBean.getData();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(SGUVideoDetailActivity.this);
                                Map<String, String> result = alipay.payV2(data1.getPayUrl(), true);
                                Message msg = new Message();
                                msg.what = ALIPAYTRUE;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        Toast.makeText(SGUVideoDetailActivity.this, alipayCoursePayBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case ALIPAYTRUE: {
                    // resultStatus 9000 shows the success toast, and 8000 or any other code shows
                    // the memo text. Whatever the code, wxCheck then queries the server, and the
                    // WEIXINCHECK result drives the refresh.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(SGUVideoDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(SGUVideoDetailActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SGUVideoDetailActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                    }
                    wxCheck();
                }
                break;
                case SHARE: {
                    ShareImageBean shareImageBean = (ShareImageBean) msg.obj;
                    // A null bitmap skips sharing without any message. flag goes through unchanged
                    // as the share type.
                    if (shareImageBean.getBitmap() != null)
                        shareImg(shareImageBean.getBitmap(), shareImageBean.getFlag());
                }
                break;
                case ALLCOMMENTS: {
                    List<ReplayViewBean> allCommentBean = (List<ReplayViewBean>) msg.obj;
                    // Pages are appended. allP == 1 builds a new adapter for allPid; later pages
                    // only notify the existing one.
                    allCommentsData.addAll(allCommentBean);
                    if (allP == 1) {
                        videoAllCommentsAdapter = new VideoAllCommentsAdapter(SGUVideoDetailActivity.this, allCommentsData, allPid);
                        if (videoAllCommentLv != null) {
                            videoAllCommentLv.setAdapter(videoAllCommentsAdapter);
                        }
                    } else {
                        videoAllCommentsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    };
    SgReplayPop sgReplayPop;
    /**
     * pid of the comment being replied to. replayCallBack, replay and allCommentVisible set it,
     * and replayClick reads it.
     */
    String commentId;
    private String batchId;
    private SgVideoDetailMenuPop sgVideoDetailMenuPop;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    /**
     * Only a short page clears this, and nothing on this screen sets it back to true.
     */
    boolean haveMore = true;//是否还有更多
    /**
     * Set true when a page request starts and false when its COMMENT result arrives, so the scroll
     * listener starts at most one request at a time.
     */
    private boolean commentLoading = false;

    /**
     * Shows a prompt that payment is needed. On confirm, a logged-in user gets the pay pop as a
     * purchase, with selectType 1 and the price from data; anyone else is sent to login. The
     * confirm handler reads data's price, so data must already be loaded when it runs.
     */
    public void control() {
        DialogFacory.getInstance().createAlertDialog(this, "提示", "付费后继续观看精彩内容...", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //点击后弹出购买弹窗,判断是不是vip 并且弹窗中显示vip价格
                if (StaticControll.isLogin()) {
                    selectType = 1;
                    payTypeSelectPop.setType(selectType);
                    payTypeSelectPop.setPrice((data.getPrice() / 100.0 + "元"));
                    payTypeSelectPop.tab1OnClick();
                } else {
                    IntentTools.startLogin(SGUVideoDetailActivity.this);
                }
            }
        }, null).show();
    }

    @Override
    public void commodityOnClick(final int payType) {
        //支付 0 组币支付 1 支付宝支付 2 微信支付
        if (selectType == 1) {
            if (payType == 2) { //微信支付
                // The run dialog is shown only for WeChat. The handler or VideoReceiver dismisses
                // it.
                runDialog.show();
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        WeiXinPayDean weixinpay = JsonUitl.weixinpay(SGUVideoDetailActivity.this, courseId);
                        Message message = handler.obtainMessage();
                        message.what = WEIXINPAY;
                        message.obj = weixinpay;
                        handler.sendMessage(message);
                    }
                });
            } else if (payType == 1) {//支付宝支付
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        AlipayCoursePayBean alipayCoursePayBean = JsonUitl.alipayCoursePayBean(SGUVideoDetailActivity.this, courseId);
                        Message message = handler.obtainMessage();
                        message.what = ALIPAY;
                        message.obj = alipayCoursePayBean;
                        handler.sendMessage(message);
                    }
                });


            } else if (payType == 0) {
                //组币支付
                //弹出支付密码弹窗
                MainController.getInstance().addOrderPay(this, 1, courseId, null, null);

            }
        } else {
            if (payType == 2) { //微信支付
                runDialog.show();
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        WeiXinPayDean weiXinPayDean = JsonUitl.weixinGave(SGUVideoDetailActivity.this, courseId, gavePrice);
                        Message message = handler.obtainMessage();
                        message.what = WEIXINPAY;
                        message.obj = weiXinPayDean;
                        handler.sendMessage(message);
                    }
                });
            } else if (payType == 1) {//支付宝支付
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        AlipayCoursePayBean alipayCoursePayBean = JsonUitl.alipayCourseRewardsBean(SGUVideoDetailActivity.this, courseId, gavePrice);
                        Message message = handler.obtainMessage();
                        message.what = ALIPAY;
                        message.obj = alipayCoursePayBean;
                        handler.sendMessage(message);
                    }
                });


            } else if (payType == 0) {
                //组币支付
                //弹出支付密码弹窗
                MainController.getInstance().addOrderPay(this, 11, courseId, gavePrice, null);

            }

        }
    }

    @Override
    public void popIsDismiss() {

    }


    @Override
    public void gaveClick(String price) {
        gavePrice = price;
        selectType = 2;
        payTypeSelectPop.setType(11);
        payTypeSelectPop.setPrice(price + "元");
        payTypeSelectPop.tab1OnClick();
    }

    @Override
    public void gaveDismiss() {

    }

    /**
     * Listens for the weixinpay and deleteweixinpay broadcasts. initView registers it and
     * onDestroy unregisters it, so the two calls must stay paired.
     */
    private void registerReceiveInit() {
        videoReceiver = new VideoReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(videoReceiver, filter);
    }

    /**
     * weixinpay closes the run dialog and refreshes by selectType, the same way WEIXINCHECK does.
     * deleteweixinpay only closes the dialog.
     */
    public class VideoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("weixinpay")) {
                runDialog.dismiss();
                if (selectType == 1) {
                    httpDataBean();
                } else {
                    SGUController.getInstance().rewardCount(SGUVideoDetailActivity.this, courseId);
                }
            } else if (action.equals("deleteweixinpay")) {
                runDialog.dismiss();
            }
        }
    }

    int place = -1;//回复评论的父层
    int position = -1;//回复评论的位置
    boolean isAllComment = false;//是否是全部评论列表回复
    /**
     * User id the next reply is addressed to; replayClick sends it as receiver.
     */
    String receiver;
    String userName;

    /**
     * Handles a reply to a sub-reply in the main list. place, the parent comment's index, is kept,
     * so replayClick routes the result to REPLAYCALLBACK. Both indexes are stored before the pop
     * opens, so they must still match commmentdata when the reply returns.
     */
    public void replayCallBack(String commentId, String userId1, int place, int position, String userName) {
        //回复的是列表信息
        Log.e("test", "replayCallBack: " + position + "  " + place);
        this.commentId = commentId;
        this.receiver = userId1;
        this.place = place;
        this.position = position;
        this.userName = userName;
        sgReplayPop.setData(userName, commentId);
        sgReplayPop.showPop();
    }

    /**
     * Handles a reply to a top-level comment. place is forced to -1 and the place argument is
     * ignored, so outside the all-comments panel replayClick sends COMMENTCALLBACK and position
     * selects the row.
     */
    public void replay(String id, String userId, int place, int position, String userName) {
        Log.e("test", "replay: " + position + "  " + place);
        commentId = id;
        receiver = userId;
        this.place = -1;
        this.position = position;
        this.userName = userName;
        sgReplayPop.setData(userName, commentId);
        sgReplayPop.showPop();
    }

    /**
     * Sets the same fields as replay, with place at -1. While isAllComment is true, replayClick
     * sends the result to REPLAYCALLBACK, and the reply lands at the top of allCommentsData.
     */
    public void allCommentVisible(String id, String userId, int position, String userName) {
        commentId = id;
        receiver = userId;
        this.place = -1;
        this.position = position;
        this.userName = userName;
        sgReplayPop.setData(userName, commentId);
        sgReplayPop.showPop();
    }

    String allPid;
    String allReceiver;

    /**
     * Hides the main scroll view and shows the all-comments panel for comment pid. Paging resets
     * to 1, comments typed in editComment are aimed at pid and receiver, and the first page loads.
     * The back button reverses the swap, clears the list and restores the hint. Old scroll
     * listeners are cleared first so that opening the panel again does not stack loaders; each
     * load-more raises allP and fetches that page.
     */
    public void allCommentControl(final String pid, String userName, final String receiver) {
        videoAllComment.setVisibility(View.VISIBLE);
        nestedScrollview.setVisibility(View.GONE);
        allP = 1;
        isAllComment = true;
        this.allReceiver = receiver;
        allPid = pid;
        editComment.setHint("回复:@" + userName);
        allCommentsData(pid);
        videoAllCommentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoAllComment.setVisibility(View.GONE);
                nestedScrollview.setVisibility(View.VISIBLE);
                allCommentsData.clear();
                isAllComment = false;
                if (videoAllCommentsAdapter != null) {
                    videoAllCommentsAdapter.notifyDataSetChanged();
                }
                editComment.setHint("赶紧来发表您的评论吧");
            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        videoAllCommentLv.setLayoutManager(layout);
        videoAllCommentLv.clearOnScrollListeners();
        videoAllCommentLv.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                allP++;
                allCommentsData(pid);
            }
        });
    }

    /**
     * 1-based page of the all-comments list.
     */
    private int allP = 1;

    /**
     * allP is read inside run, so the page fetched is whatever allP holds when the worker
     * executes, not when this method was called.
     */
    private void allCommentsData(final String id) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<ReplayViewBean> dataBeen = JsonUitl.allComment(SGUVideoDetailActivity.this, courseId, id, allP);
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.what = ALLCOMMENTS;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void repalyDissmiss() {

    }

    @Override
    public void replayClick(String content, String replyId) {
        hideKeyboard(editComment);
        final FormBody formBody = new FormBody.Builder()
                .add("courseId", courseId)
                .add("pid", commentId)
                .add("receiver", receiver)
                .add("content", content)
                .build();
        if (place == -1 && !isAllComment) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    ReplayViewBean dataBean = JsonUitl.commentsCallBack(SGUVideoDetailActivity.this, formBody);
                    Message message = handler.obtainMessage();
                    message.obj = dataBean;
                    message.what = COMMENTCALLBACK;
                    handler.sendMessage(message);
                }
            });
        } else {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    ReplayViewBean dataBean = JsonUitl.commentsCallBack(SGUVideoDetailActivity.this, formBody);
                    Message message = handler.obtainMessage();
                    message.obj = dataBean;
                    message.what = REPLAYCALLBACK;
                    handler.sendMessage(message);
                }
            });
        }
    }

    @Override
    public void videoMenuClick(int type) {
        if (type == 1) {
            //分享
            ShareShopPopUpDialog();
        } else {
            final FormBody formBody = new FormBody.Builder()
                    .add("courseId", courseId)
                    .build();
            if (StaticControll.isLogin()) {
                if (data.getFav() > 0) {
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean aBoolean = JsonUitl.collectVideo(SGUVideoDetailActivity.this, formBody, 2);
                            Message message = handler.obtainMessage();
                            message.obj = aBoolean;
                            message.what = VIDEOCANCELCOLLECT;
                            handler.sendMessage(message);
                        }
                    });
                } else if (data.getFav() == 0) {
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean b = JsonUitl.collectVideo(SGUVideoDetailActivity.this, formBody, 1);
                            Message message = handler.obtainMessage();
                            message.obj = b;
                            message.what = VIDEOCOLLECT;
                            handler.sendMessage(message);
                        }
                    });
                }
            } else {
                IntentTools.startLogin(this);
            }
        }

    }

    @Override
    public void passwordTrueOnClick() {
        wxCheck();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        payTypeSelectPop = new SgPayTypeSelectPop(this, 1);
        payTypeSelectPop.setSgPaySelectListener(this);
        sgGavePop = new SgGavePop(this);
        sgGavePop.setSgGavePopListener(this);
        httpDataBean();
        commentData();
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        SGUController.getInstance().rewardCount(this, courseId);
        SGUController.getInstance().commentNum(this, courseId);
        regToWx();
        registerReceiveInit();
        sgReplayPop = new SgReplayPop(this);
        sgReplayPop.setSgRepalyListener(this);
        sgReplayPop.initPopup();
        initMessageSendEmojiView();

    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        buyVip.setOnClickListener(this);
        myGave.setOnClickListener(this);
        videoMore.setOnClickListener(this);
        goGaveList.setOnClickListener(this);
        aboutRl.setOnClickListener(this);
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
        // Shows the emoji panel in place of the keyboard.
        addFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiLayout.setVisibility(View.VISIBLE);
                hideKeyboard(editComment);
            }
        });
        emojiCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                inputKeyWord();
            }
        });
        // Returning false lets the EditText still handle the touch itself, so the emoji panel
        // closes and normal input resumes.
        editComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                return false;
            }
        });
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text only shows a toast. In every case the keyboard hides and the field is
                // cleared, and returning true consumes the send action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = editComment.getText().toString();
                    if (StringTools.isNullOrEmpty(content)) {
                        Toast.makeText(SGUVideoDetailActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        editInput(content);
                    }
                    hideKeyboard(editComment);
                    editComment.setText("");
                    return true;
                }
                return false;
            }
        });

        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The first child is the whole scrolled content, so its height is what the bottom
                // check measures against.
                View childView = nestedScrollview.getChildAt(0);
                // The bottom is reached when scrollY hits content height minus viewport height,
                // e.g. 3000 - 1800 = 1200. Each hit bumps p and fetches the next page while
                // haveMore is true and no page is loading.
                if (scrollY >= (childView.getHeight() - nestedScrollview.getHeight())) {
                    if (haveMore && !commentLoading) {
                        p += 1;
                        commentData();
                    }
                }
            }
        });


        // The menu pop is created here, so video_more clicks rely on initEvent having run.
        sgVideoDetailMenuPop = new SgVideoDetailMenuPop(this);
        sgVideoDetailMenuPop.setSgVideoMenuListener(this);
    }

    /**
     * Outside the all-comments panel, this posts a new top-level comment that returns as
     * VIDEOCOMMENT. Inside the panel, it posts a reply to allPid addressed to allReceiver, which
     * returns as REPLAYCALLBACK.
     */
    private void editInput(String content) {
        if (!isAllComment) {
            final FormBody formBody = new FormBody.Builder()
                    .add("courseId", courseId)
                    .add("content", content)
                    .build();
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    VideoPublishCommentBean videoPublishCommentBean = JsonUitl.videoPublishComment(SGUVideoDetailActivity.this, formBody);
                    Message message = handler.obtainMessage();
                    message.obj = videoPublishCommentBean;
                    message.what = VIDEOCOMMENT;
                    handler.sendMessage(message);
                }
            });
        } else {
            final FormBody formBody = new FormBody.Builder()
                    .add("courseId", courseId)
                    .add("pid", allPid)
                    .add("receiver", allReceiver)
                    .add("content", content)
                    .build();
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    ReplayViewBean dataBean = JsonUitl.commentsCallBack(SGUVideoDetailActivity.this, formBody);
                    Message message = handler.obtainMessage();
                    message.obj = dataBean;
                    message.what = REPLAYCALLBACK;
                    handler.sendMessage(message);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sgu_activity_video_detail;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object from, Map<String, Object> params) {
        if (flag == HttpConfig.rewardCount.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                gaveNumb.setText(resultBean.getData());
                gaveNb = Integer.valueOf(resultBean.getData());
            }
        } else if (flag == HttpConfig.commentNum.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                commentNumb.setText("全部评论（" + resultBean.getData() + ")");
            }
        } else if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 5, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Reloads the course record through VIDEOMSG. It runs at start, after a login result and after
     * payment checks, so buy state and labels refresh.
     */
    private void httpDataBean() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                VideoBean.DataBean dataBean = JsonUitl.videoMsg(SGUVideoDetailActivity.this, courseId);
                Message message = handler.obtainMessage();
                message.obj = dataBean;
                message.what = VIDEOMSG;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * name is not used. The worker reads data.getType() when it runs and asks for page 1 of that
     * type.
     */
    private void aboutVideo(String name) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<VideoListViewBean.DataBean> dataBeen = JsonUitl.videoListViewClassify(SGUVideoDetailActivity.this, data.getType(), 1);
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.what = ABOUTVIDEO;
                handler.sendMessage(message);
            }
        });
    }

    private void commentData() {
        // Set on the calling thread before the worker starts, so a second scroll event that
        // arrives before the result cannot start another load. p is read when the worker runs.
        commentLoading = true;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<VideoCommentBean.DataBeanX> dataBeanXes = JsonUitl.videoComment(SGUVideoDetailActivity.this, courseId, p);
                Message message = handler.obtainMessage();
                message.obj = dataBeanXes;
                message.what = COMMENT;
                handler.sendMessage(message);
            }
        });
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
        // Focus is cleared too, so the field stops showing an active cursor.
        view.clearFocus();
    }

    private void inputKeyWord() {
        InputMethodManager imm = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, which shows it again after addFace has hidden
        // it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy_btn:
                if (StaticControll.isLogin()) {
                    if (data == null) break;
                    // For example, buy 0 with isVip "0" opens the pop, while buy 1 or a VIP user
                    // makes the click do nothing.
                    if (data.getBuy() == 0 && !UserPreference.getIsVip().equals("1")) {
                        //点击后弹出购买弹窗,判断是不是vip 并且弹窗中显示vip价格
                        selectType = 1;
                        payTypeSelectPop.setType(selectType);
                        payTypeSelectPop.setPrice((data.getPrice() / 100.0 + "元"));
                        payTypeSelectPop.tab1OnClick();
                    }
                } else {
                    //跳转到登录页面
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.my_gave:
                if (StaticControll.isLogin()) {
                    sgGavePop.showGave();
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.go_gave_list:
                if (data == null) break;
                IntentTools.startGave(SGUVideoDetailActivity.this, courseId, data.getTeacher(), data.getTeacherFace());
                break;
            case R.id.about_rl:
                if (data == null) break;
                IntentTools.startVideoAbout(this, data.getType());
                break;
            case R.id.video_more:
                if (data == null) break;
                sgVideoDetailMenuPop.initPopup(data.getFav());
                sgVideoDetailMenuPop.tab1OnClick(videoMore);
                break;
            case R.id.buy_vip:
                if (StaticControll.isLogin()) {
                    IntentTools.startVip(SGUVideoDetailActivity.this);
                } else {
                    IntentTools.startLogin(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the login screen, the video data is reloaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == StaticControll.LOGINRESULT) {
                httpDataBean();
            }
        }

    }

    /**
     * Joins the five emoji categories in a fixed order and gives them to the pager adapter. One
     * indicator dot is built per page, with the first dot focused and 6 px margins on each side,
     * and a page change moves the focus to the matching dot.
     */
    private void initMessageSendEmojiView() {
        final HashMap<String, ArrayList<String>> emoMap = EmojiParser.getInstance(this).getEmoMap();
        ArrayList<String> emojiList = new ArrayList<>();
        getEmojiList(emojiList, emoMap.get("people"));
        getEmojiList(emojiList, emoMap.get("objects"));
        getEmojiList(emojiList, emoMap.get("nature"));
        getEmojiList(emojiList, emoMap.get("places"));
        getEmojiList(emojiList, emoMap.get("symbols"));
        EmojiViewPageVideoAdapter adpter = new EmojiViewPageVideoAdapter(this, emojiList, 7);
        emojiPager.setAdapter(adpter);
        adpter.setEmojiSelectDelegate(this);
        final ImageView[] pageControlImageViews = new ImageView[adpter.getPageViewSize()];
        for (int i = 0; i < adpter.getPageViewSize(); i++) {
            ImageView img = new ImageView(this);
            pageControlImageViews[i] = img;
            if (i == 0)
                img.setBackgroundResource(R.drawable.starting_page_control_focused);
            else
                img.setBackgroundResource(R.drawable.starting_page_control_normal);
            emojiPageControl.addView(img);
            // The params are read after addView, because the ImageView has none until the
            // LinearLayout assigns its own type; the cast relies on that.
            LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            imgLayoutParams.leftMargin = 6;
            imgLayoutParams.rightMargin = 6;
            img.setLayoutParams(imgLayoutParams);
        }
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected page's dot gets the focused drawable, and every other dot gets the
                // normal drawable.
                for (int i = 0; i < pageControlImageViews.length; i++) {
                    pageControlImageViews[position].setBackgroundResource(R.drawable.starting_page_control_focused);
                    if (position != i) {
                        pageControlImageViews[i].setBackgroundResource(R.drawable.starting_page_control_normal);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //把 source 追加到 target
    private void getEmojiList(ArrayList<String> target, ArrayList<String> source) {
        // A missing or empty category adds nothing.
        if (target == null || source == null || source.size() == 0)
            return;
        for (String string : source)
            target.add(string);
    }

    @Override
    public void clickPerEmoji(String emoji, boolean isDeleteButton) {
        if (emoji.equals("-1"))
            return;
        if (!isDeleteButton) {
            String str = editComment.getText().toString() + EmojiParser.getInstance(this).convertUnicode(emoji);
            editComment.setText(EmojiParser.getInstance(this).convertToHtml(str, this));
            //定位光标的位置
            editComment.setSelection(editComment.getText().toString().length()); // 设置光标位置总是位于最后面
            editComment.requestFocus();
        } else {
            if (editComment.getText().length() > 0) {
                editInput(editComment.getText().toString());
                editComment.requestFocus();
                emojiLayout.setVisibility(View.GONE);
                hideKeyboard(editComment);
                editComment.setText("");
            }
        }
    }

    /**
     * Sets the window's alpha to bgAlpha; 1.0 leaves the window fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {//0.0-1.0
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Created in regToWx and used by weiChat and shareImg, so sharing relies on initView having
     * run.
     */
    private IWXAPI api;
    private final String W_APPID = "WX_APP_ID_PLACEHOLDER";

    private void regToWx() {
        // The true argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        api.registerApp(W_APPID);
    }


    /**
     * shareTitle is fixed, while shareImage and shareDescription are filled by VIDEOMSG.
     */
    String shareImage = "";
    String shareTitle = "养龟专业课程";
    String shareDescription = "";

    /**
     * Passes this activity as the listener, so the chosen target comes back through OnClick.
     */
    public void ShareShopPopUpDialog() {
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(SGUVideoDetailActivity.this, shareDescription, 7, courseId, shareTitle, shareImage);
        PopUpDialogs.listener(SGUVideoDetailActivity.this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareShopPopUpDialog");
    }

    @Override
    public void OnClick(int i) {
        weiChat(i);
    }

    /**
     * When WeChat is not installed, only a toast is shown. Otherwise the thumbnail bitmap is
     * loaded on a worker and comes back through SHARE.
     */
    private void weiChat(final int flag) {
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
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

    /**
     * The shared link is Constant.VideoDetailUrl followed by courseId. The transaction is the
     * current time in milliseconds, so each request gets its own id. type 1 selects
     * WXSceneSession, and any other value, for example 2, selects WXSceneTimeline.
     */
    private void shareImg(Bitmap bitmap, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constant.VideoDetailUrl + courseId;
        WXMediaMessage wxmsg = new WXMediaMessage(webpage);
        wxmsg.title = shareTitle;
        wxmsg.description = shareDescription;
        wxmsg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxmsg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(videoReceiver);
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }


    /**
     * Asks the server for the payment state, passing only the context. It runs after Alipay
     * returns and after the wallet password succeeds, and the WEIXINCHECK case then refreshes.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(SGUVideoDetailActivity.this);
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * initEvent gives it a click listener, and VIDEOMSG shows or hides it by VIP state.
     */
    @Bind(R.id.buy_vip)
    TextView buyVip;

    /**
     * Installed as the global JCVideoPlayer action listener each time a course record arrives. It
     * only logs each event, using the first extra object as the title, or an empty string when
     * none is passed.
     */
    class MyUserActionStandard implements JCUserActionStandard {

        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            switch (type) {
                case ON_CLICK_START_ICON:
                    Log.i("USER_EVENT", "ON_CLICK_START_ICON" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_ERROR:
                    Log.i("USER_EVENT", "ON_CLICK_START_ERROR" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_PAUSE:
                    Log.i("USER_EVENT", "ON_CLICK_PAUSE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_RESUME:
                    Log.i("USER_EVENT", "ON_CLICK_RESUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_VOLUME:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_THUMB:
                    Log.i("USER_EVENT", "ON_CLICK_START_THUMB" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_BLANK:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                default:
                    // Any type not listed above is logged as unknow.
                    Log.i("USER_EVENT", "unknow");
                    break;
            }
        }
    }
}
