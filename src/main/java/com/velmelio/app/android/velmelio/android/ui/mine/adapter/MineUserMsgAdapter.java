/*
 * Fills a RecyclerView list of a user's posts from MineUserMsgBean.DataBean items. Each row shows
 * the author's details, then parses the item's JSON content to choose a text-only, image-grid or
 * video layout. The footer is chosen by object type: a comment and like bar for type 1, a
 * sale-status badge for type 2, and nothing otherwise. Clicks open detail screens and call back
 * into MineUserCenterActivity, so the context must be that activity. Video covers without a stored
 * image are pulled off the main thread and delivered through a Handler, which checks a tag so a
 * recycled row only shows the frame for its current url.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserMsgBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The list is kept by reference. getItemCount reads its size on every call, so whoever changes it
 * must notify the adapter.
 */
public class MineUserMsgAdapter extends RecyclerView.Adapter<MineUserMsgAdapter.ViewHolder> {
    Context context;
    List<MineUserMsgBean.DataBean> list;
    boolean isVip = false;
    /**
     * Message code used by videoCovers and checked in handleMessage to pick out cover results.
     */
    private final int VIDEOCOVERS = 1; //视频封面

    /**
     * isVip is a Boolean that gets unboxed into the boolean field, so passing null throws here.
     */
    public MineUserMsgAdapter(Context context, List<MineUserMsgBean.DataBean> list, Boolean isVip, String level) {
        this.context = context;
        this.list = list;
        this.isVip = isVip;
        this.level = level;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_user_msg, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Shown unchanged in every row's level text. Field initializers run before the constructor
     * body, so the constructor's argument replaces this value.
     */
    private String level = "Lv0 龟萌";

    @Override
    public void onBindViewHolder(final MineUserMsgAdapter.ViewHolder holder, final int position) {
        // The whole bind sits in one try. Bad JSON, a null type or a missing url is printed and
        // skipped, which can leave a recycled row partly showing its previous item.
        try {
            //获取当前item数据
            final MineUserMsgBean.DataBean dataBean = list.get(position);
            GlideImage.glideInto(context, dataBean.getAvatar(), holder.userFace, 1);
            holder.userName.setText(dataBean.getUserName());
            String time = CreateTimeUtil.time(dataBean.getCreateTime(), 2);
            holder.userTime.setText(time);
            holder.circleOrAddressIv.setImageResource(R.mipmap.icon_circle_tag);
            //解析数据
            GMTieZiContentBean contentBean = (new Gson()).fromJson(dataBean.getObjectContent(), GMTieZiContentBean.class);
            // A switch on a null String throws a NullPointerException, which the surrounding catch
            // absorbs.
            switch (contentBean.getType()) {
                case "1":
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;
                case "2":
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.userVideo.setVisibility(View.GONE);
                    String[] urls = contentBean.getUrl().split(",");
                    // Holders are recycled, so views a previous row may have hidden are made
                    // visible again before the count-based switch hides what is not needed.
                    holder.userImg2.setVisibility(View.VISIBLE);
                    holder.userImg3.setVisibility(View.VISIBLE);
                    holder.userImageCount.setVisibility(View.VISIBLE);
                    // For example, "a,b" gives length 2: img1 and img2 load while img3 and the
                    // count are hidden. Five urls load the first three and show "5张" in the count.
                    switch (urls.length) {
                        case 1:
                            GlideImage.glideInto(context,urls[0],holder.userImg1,10);
                            holder.userImg2.setVisibility(View.GONE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            break;
                        case 2:
                            GlideImage.glideInto(context,urls[0],holder.userImg1,10);
                            GlideImage.glideInto(context,urls[1],holder.userImg2,10);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            break;
                        case 3:
                            GlideImage.glideInto(context,urls[0],holder.userImg1,10);
                            GlideImage.glideInto(context,urls[1],holder.userImg2,10);
                            GlideImage.glideInto(context,urls[2],holder.userImg3,10);
                            holder.userImageCount.setVisibility(View.GONE);
                            break;
                        default:
                            GlideImage.glideInto(context,urls[0],holder.userImg1,10);
                            GlideImage.glideInto(context,urls[1],holder.userImg2,10);
                            GlideImage.glideInto(context,urls[2],holder.userImg3,10);
                            holder.userImageCount.setText(urls.length+"张");

                            break;
                    }
                    break;
                case "3":
                    String[] videoUrls = contentBean.getUrl().split(",");
                    // Clearing the tag makes a cover extraction still pending for this ImageView
                    // from an earlier bind fail the tag check in handleMessage.
                    holder.userVideoPlay.thumbImageView.setTag(R.id.user_video_play, null);
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.VISIBLE);
                    String url = "" ;
                    String coverUrl ;
                    //动态拼接视频播放器的视频
                    if(dataBean.getObjectType()==1){ //动态视频
                        // Type 1 uses the whole url field as the video path, and the cover comes
                        // from the separate img field.
                        url = contentBean.getUrl();
                        if(contentBean.getImg()!=null){
                            coverUrl = contentBean.getImg();
                            GlideImage.glideInto(context,coverUrl,holder.userVideoPlay.thumbImageView,10);
                        }else {
                            // Without a stored cover, a frame is pulled from the video at the
                            // picture base url plus the path. videoCovers sets the tag to that
                            // full url.
                            videoCovers(UrlRes.getInstance().getPictureUrl()+url,holder.userVideoPlay.thumbImageView);
                        }
                    }else if(dataBean.getObjectType()==2 || dataBean.getObjectType()==3){
                        //供求或案例视频
                        if(videoUrls.length>1){ //拼接了封面
                            url = videoUrls[0];
                            coverUrl = videoUrls[1];
                            GlideImage.glideInto(context,coverUrl,holder.userVideoPlay.thumbImageView,10);
                        }else {
                            url = videoUrls[0];
                            videoCovers(UrlRes.getInstance().getPictureUrl()+url,holder.userVideoPlay.thumbImageView);
                        }
                    }
                    //视频播放器播放的视频
                    holder.userVideoPlay.setUp(UrlRes.getInstance().getUrl() + url,
                            1, "");
                    break;
                default:
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;
            }

            ///////////////////底部栏目///////////////////
            //底部类型
            holder.circleName.setText("来自 " + dataBean.getItem());
            //浏览量
            holder.viewNumb.setText(dataBean.getReadNum() + "次");
            //是否为大V
            if (isVip) {
                holder.isVipIv.setVisibility(View.VISIBLE);
            } else {
                holder.isVipIv.setVisibility(View.GONE);
            }
            //等级
            holder.userLvTv.setText(level);

            //按类型判断显示评论点赞栏或买卖状态
            if (dataBean.getObjectType() == 1) { //动态
                holder.circleLl.setVisibility(View.VISIBLE);
                holder.buyImg.setVisibility(View.GONE);
                //评论数量
                holder.circleCommentTv.setText(dataBean.getCommentNum() + "");
                // Counts of zero or below show the label text instead of a number. The like count
                // below follows the same rule.
                if (dataBean.getCommentNum() > 0) {
                    holder.circleCommentTv.setText(dataBean.getCommentNum() + "");
                } else {
                    holder.circleCommentTv.setText("评论");
                }
                if (dataBean.getDigNum() > 0) {

                    holder.circleGoodTv.setText(dataBean.getDigNum() + "");
                } else {

                    holder.circleGoodTv.setText("喜欢");
                }
                // A digStatus of 1 shows the active like icon, and any other value shows the plain
                // one.
                if (dataBean.getDigStatus() == 1) { //点赞
                    holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
                } else { //没有点赞
                    holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
                }
                //点击评论
                holder.circleComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only logged-in users reach the comment screen, which is given the object
                        // id and 101. Others are sent to login.
                        if (StaticControll.isLogin()) {
                            IntentTools.startTieZiCommentRelease((Activity) context, dataBean.getObjectId(), 101);
                        } else {
                            IntentTools.startLogin(context);
                        }
                    }
                });
                //点击点赞
                holder.circleGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MineUserCenterActivity) context).goodsTie(dataBean.getObjectId(), position, dataBean.getDigStatus());
                    }
                });
            } else if (dataBean.getObjectType() == 2) {
                holder.circleLl.setVisibility(View.GONE);
                holder.buyImg.setVisibility(View.VISIBLE);
                // 物品的当前状态（出售或购买）
                // 1-出售中 2-已出售
                // 3-收购中 4-已收购
                switch (dataBean.getSoldStatus()) {
                    case 1:
                        holder.buyImg.setImageResource(R.mipmap.icon_file_selling);
                        break;
                    case 2:
                        holder.buyImg.setImageResource(R.mipmap.icon_file_sold);
                        break;
                    case 3:
                        holder.buyImg.setImageResource(R.mipmap.icon_file_buying);
                        break;
                    case 4:
                        holder.buyImg.setImageResource(R.mipmap.icon_file_buy2);
                        break;
                    default:
                        holder.buyImg.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Types other than 1 and 2, such as 3, show neither footer.
                holder.circleLl.setVisibility(View.GONE);
                holder.buyImg.setVisibility(View.GONE);
            }

            //点击内容
            holder.gmTieziLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens the post detail and type 2 the supply and demand detail. Every
                    // other type opens CaseDetailsActivity with the object id as inquiryId.
                    if (dataBean.getObjectType() == 1) {
                        IntentTools.startTieZiDetail((Activity) context, dataBean.getObjectId());
                    } else if (dataBean.getObjectType() == 2) {
                        IntentTools.startGuiXuGQDetails((Activity) context,dataBean.getObjectId());
                    } else{
                        Intent intent = new Intent(context,CaseDetailsActivity.class);
                        intent.putExtra("inquiryId",dataBean.getObjectId());
                        context.startActivity(intent);
                    }
                    ((MineUserCenterActivity) context).addViewNumb(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取视频连接封面（网络视频）
     */
    private void videoCovers(final String url ,final ImageView imageImg){
        // A new list is made for each call, so each result carries its own ImageView, bitmap and
        // url.
        final List list ;
        list = new ArrayList();
        imageImg.setTag(R.id.user_video_play, url);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    mediaMetadataRetriever.setDataSource(url,new HashMap<String, String>());
                    //取第 5000 微秒处最接近的一帧
                    bitmap = mediaMetadataRetriever.getFrameAtTime(5000L, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // This release in the finally block runs on both the success path and the
                    // early return, and any exception it throws is ignored.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        // nothing more to free
                    }
                }
                // This order is what handleMessage relies on: index 0 is the target ImageView,
                // index 1 is the Bitmap, which may be null if no frame could be decoded, and
                // index 2 is the source url.
                list.add(imageImg);
                list.add(bitmap);
                list.add(url);
                // obtainMessage takes a pooled Message already targeted at this handler.
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = VIDEOCOVERS;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the adapter. So
     * handleMessage, and its view updates, run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case VIDEOCOVERS: //加载网络视频封面
                    List obj = (List) msg.obj;
                    ImageView imageView = (ImageView) obj.get(0);
                    Bitmap bitmap = (Bitmap) obj.get(1);
                    // The result is applied only if the view's tag still equals the url it was
                    // made for. For example, a row bound to video A and rebound to B before A's
                    // frame arrives has tag B, so A's bitmap is dropped. A null bitmap that passes
                    // the check clears the image.
                    if (obj.get(2).equals(imageView.getTag(R.id.user_video_play))) {
                        imageView.setImageBitmap(bitmap);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read here.
        return list.size();
    }


    /**
     * Replaces the shared badge flag and level text, then rebinds every visible row so they all
     * show the new values.
     */
    public void setIsVip(boolean isVip, String level) {
        this.isVip = isVip;
        this.level = level;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binder in this package can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.is_vip_iv)
        ImageView isVipIv;
        @Bind(R.id.user_layout)
        RelativeLayout userLayout;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_lv_tv)
        TextView userLvTv;
        @Bind(R.id.user_time)
        TextView userTime;
        @Bind(R.id.buy_img)
        ImageView buyImg;
        @Bind(R.id.user_title)
        TextView userTitle;
        @Bind(R.id.user_img1)
        ImageView userImg1;
        @Bind(R.id.user_img2)
        ImageView userImg2;
        @Bind(R.id.user_img3)
        ImageView userImg3;
        @Bind(R.id.user_image_count)
        TextView userImageCount;
        @Bind(R.id.user_image)
        RelativeLayout userImage;
        @Bind(R.id.user_video_play)
        JCVideoPlayerStandard userVideoPlay;
        @Bind(R.id.user_video)
        LinearLayout userVideo;
        @Bind(R.id.circle_or_address_iv)
        ImageView circleOrAddressIv;
        @Bind(R.id.circle_name)
        TextView circleName;
        @Bind(R.id.view_numb)
        TextView viewNumb;
        @Bind(R.id.circle_comment_iv)
        ImageView circleCommentIv;
        @Bind(R.id.circle_comment_tv)
        TextView circleCommentTv;
        @Bind(R.id.circle_comment)
        LinearLayout circleComment;
        @Bind(R.id.circle_good_iv)
        ImageView circleGoodIv;
        @Bind(R.id.circle_good_tv)
        TextView circleGoodTv;
        @Bind(R.id.circle_good)
        LinearLayout circleGood;
        @Bind(R.id.circle_ll)
        LinearLayout circleLl;
        @Bind(R.id.gm_tiezi_ll)
        LinearLayout gmTieziLl;

        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field from this row's view. A required id that is missing throws
            // while the holder is being created.
            ButterKnife.bind(this, view);
        }
    }
}
