/*
 * Fills a RecyclerView with the user's own posts: each row shows author, time, circle and
 * counters, plus a body picked from the post's JSON content type of text, images or video. Clicks
 * open other screens through IntentTools, while the like button and the drop-down menu call back
 * into MineMyTieZiActivity. For a video with no cover image, a frame is read away from binding and
 * handed to a Handler that sets it on the thumbnail. The thumbnail's tag, keyed by
 * user_video_play, decides whether a late frame still belongs to that view.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyTieZiActivity;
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

public class MyTieZiChangeAdapter extends RecyclerView.Adapter<MyTieZiChangeAdapter.ViewHolder> {
    // 请求封面
    private final int VIDEOCOVERS = 1;
    /**
     * Click handlers cast this to Activity, and the like and menu handlers cast it to
     * MineMyTieZiActivity. They run outside the bind try block, so any other context throws on
     * click.
     */
    Context context;
    /**
     * Kept by reference, so the owner changes this list and notifies the adapter; getItemCount and
     * binding read it live.
     */
    List<GMTieZiListBean.DataBean> data;

    public MyTieZiChangeAdapter(Context context, List<GMTieZiListBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception while binding, such as content that is not valid JSON, is only printed.
        // Views set before the failure keep their new values, the image and video areas are
        // hidden, and the rest keep what the reused holder showed before.
        try {

            // Final so the click listeners created below can capture it; every bind replaces all
            // listeners, so a reused holder never acts on an old post.
            final GMTieZiListBean.DataBean dataBean = data.get(position);
            GlideImage.glideInto(context, dataBean.getUserAvatar(), holder.userFace, 1);//设置头像
            holder.userName.setText(dataBean.getUserName());
            String time = CreateTimeUtil.time(dataBean.getCreateTime(), 2);
            holder.userTime.setText(time);
            holder.circleOrAddressIv.setImageResource(R.mipmap.icon_circle_tag);//设置icon
            // The follow icon is hidden in this list, but its image is still chosen below from the
            // concern status.
            holder.gmItemFocus.setVisibility(View.GONE);
            holder.myDown.setVisibility(View.VISIBLE);
            holder.circleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startCircleDetail((Activity) context, dataBean.getCircleId());
                }
            });
            // A status of 0 shows the normal icon, and any other value shows the active one.
            if (dataBean.getConcernStatus() == 0) {
                holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_normal);
            } else {
                holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_active);
            }

            // The post body is a JSON string parsed on every bind; a null or malformed body ends
            // in the catch block below.
            final GMTieZiContentBean contentBean = new Gson().fromJson(dataBean.getContent(), GMTieZiContentBean.class);
            switch (contentBean.getType()) {
                case "1"://文字
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;
                case "2"://图文
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.userVideo.setVisibility(View.GONE);
                    // The url field holds comma-separated image addresses. "a,b,c,d,e" splits into
                    // 5 parts, which reaches the default case: the first three images are loaded
                    // and the count label reads "5张".
                    String[] urls = contentBean.getUrl().split(",");
                    switch (urls.length) {
                        case 1:
                            // Only the visibility of userImg2, userImg3 and the count label is set
                            // here, so userImg1 keeps whatever visibility the layout gives it.
                            GlideImage.glideInto(context, urls[0], holder.userImg1, 10);
                            holder.userImg2.setVisibility(View.GONE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            break;
                        case 2:
                            GlideImage.glideInto(context, urls[0], holder.userImg1, 10);
                            GlideImage.glideInto(context, urls[1], holder.userImg2, 10);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            break;
                        case 3:
                            GlideImage.glideInto(context, urls[0], holder.userImg1, 10);
                            GlideImage.glideInto(context, urls[1], holder.userImg2, 10);
                            GlideImage.glideInto(context, urls[2], holder.userImg3, 10);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.VISIBLE);
                            holder.userImageCount.setVisibility(View.GONE);
                            break;
                        // Reached for four or more parts, and also for zero parts, as with a url
                        // made only of commas; there urls[0] throws and the catch hides the image
                        // area.
                        default:
                            GlideImage.glideInto(context, urls[0], holder.userImg1, 10);
                            GlideImage.glideInto(context, urls[1], holder.userImg2, 10);
                            GlideImage.glideInto(context, urls[2], holder.userImg3, 10);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.VISIBLE);
                            holder.userImageCount.setVisibility(View.VISIBLE);
                            holder.userImageCount.setText(urls.length + "张");
                            break;
                    }
                    break;
                case "3":// 视频
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.VISIBLE);
                    // The player gets the service base URL joined with the post's relative video
                    // path.
                    holder.userVideoPlay.setUp(UrlRes.getInstance().getUrl() + contentBean.getUrl(), 1, "");
                    if (contentBean.getImg() != null) {
                        // Clearing the tag means a frame still being read for this reused view no
                        // longer matches, so the handler drops it and this image stays.
                        holder.userVideoPlay.thumbImageView.setTag(R.id.user_video_play, null);
                        GlideImage.glideInto(context, contentBean.getImg(), holder.userVideoPlay.thumbImageView, 10);
                    } else {
                        // The frame is read from the picture base URL joined with the same
                        // relative path, not from the URL given to the player.
                        videoCovers(UrlRes.getInstance().getPictureUrl() + contentBean.getUrl(), holder.userVideoPlay.thumbImageView);
                    }
                    break;
                default:
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;
            }
            holder.circleName.setText(dataBean.getCircleName());
            // Counts are turned into strings, since TextView.setText(int) would look the number up
            // as a string resource id.
            holder.viewNumb.setText(dataBean.getReadNum() + "");//设置阅读量
            holder.circleCommentTv.setText(dataBean.getCommentNum() + "");//设置评论量
            // A comment count of zero or below shows the label "评论" instead of a number, replacing
            // the text set just above.
            if (dataBean.getCommentNum() > 0) {
                holder.circleCommentTv.setText(dataBean.getCommentNum() + "");
            } else {
                holder.circleCommentTv.setText("评论");
            }
            // The like counter follows the same rule: a count above zero shows the number,
            // otherwise the label "喜欢".
            if (dataBean.getDigNum() > 0) {
                holder.circleGoodTv.setText(dataBean.getDigNum() + "");
            } else {
                holder.circleGoodTv.setText("喜欢");
            }
            // Only a status of exactly 1 shows the liked icon.
            if (dataBean.getDigStatus() == 1) {
                holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
            } else {
                holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
            }
            holder.gmTieziLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startTieZiDetail((Activity) context, dataBean.getId());
                }
            });
            holder.circleComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing a comment needs a logged-in user; otherwise the click opens the
                    // login screen instead.
                    if (StaticControll.isLogin()){
                        IntentTools.startTieZiCommentRelease((Activity) context, dataBean.getId(), 101);//跳转评论发布页面
                    }else {
                        IntentTools.startLogin(context);
                    }
                }
            });
            holder.circleGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MineMyTieZiActivity) context).goodsTie(dataBean.getId(), position, dataBean.getDigStatus());

                }
            });
            holder.userFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startUserCenter((Activity) context, dataBean.getUserId());//跳转用户
                }
            });
            //下拉菜单
            holder.myDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For image posts the menu gets the first image URL. For every other type it
                    // gets getImg(); a text post has neither, and gets "".
                    String str = contentBean.getUrl() == null ? "" : contentBean.getUrl();//图片
                    String[] urls = str.split(",");
                    String imgurl;
                    // A type other than "2" takes the else branch, so urls goes unused there.
                    if(contentBean.getType().equals("2")){
                        imgurl = urls[0];
                    }else{
                        imgurl = contentBean.getImg() == null ? "" : contentBean.getImg();
                    }

                    ((MineMyTieZiActivity) context).menu(dataBean.getId(), position, contentBean.getMessage(),imgurl);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            holder.userImage.setVisibility(View.GONE);
            holder.userVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 获取视频的封面画面
     *
     * @param url
     * @param imageImg
     */
    private void videoCovers(final String url,final ImageView imageImg) {
        // The list carries the target view at index 0, the bitmap at index 1 and the url at
        // index 2. handleMessage reads them in that order, so both places must change together.
        final List list = new ArrayList();
        // The tag is set before the work starts, so a result for this view is recognised by
        // comparing urls in handleMessage.
        imageImg.setTag(R.id.user_video_play, url);
        // The frame grab goes through ThreadUtil.execute; the result reaches the view only through
        // handler, never from this runnable.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                // An empty header map is passed with the address, which is how a remote source is
                // given to the retriever.
                mediaMetadataRetriever.setDataSource(url, new HashMap());
                // getFrameAtTime takes microseconds, so 5000 means 5 ms in; OPTION_CLOSEST asks
                // for the frame nearest that time rather than the nearest key frame.
                bitmap = mediaMetadataRetriever.getFrameAtTime(5000L, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        // nothing more to free
                    }
                }
                // The bitmap may be null if no frame could be read; setImageBitmap(null) then
                // clears the thumbnail.
                list.add(imageImg);
                list.add(bitmap);
                list.add(url);
                // obtainMessage takes a message from the shared pool and sets this handler as its
                // target.
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = VIDEOCOVERS;
                handler.sendMessage(message);
            }
        });


    }

    /**
     * Built with no Looper argument, so it delivers on the thread that created the adapter; the
     * view update in handleMessage relies on that being the UI thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEOCOVERS:
                    List msglist = (List) msg.obj;
                    ImageView mImageView = (ImageView) msglist.get(0);
                    Bitmap bitmap = (Bitmap) msglist.get(1);
                    String coverUrl = (String) msglist.get(2);
                    // The frame is applied only if the view's tag still equals this url. A holder
                    // rebound to a post with its own cover has a null tag, and one rebound to
                    // another video has a new url, so in both cases the late frame is dropped.
                    if (coverUrl.equals(mImageView.getTag(R.id.user_video_play))) {
                        mImageView.setImageBitmap(bitmap);
                    }
                    break;

            }
        }
    };

    @Override
    public int getItemCount() {
        // Reflects the current size of the shared list, so the owner must notify after changing
        // it.
        return data.size();
    }

    /**
     * Its fields are filled by the generated ViewBinder, so they stay package-private and their
     * types must match the views in gm_item_tiezi.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_time)
        TextView userTime;
        @Bind(R.id.gm_item_focus)
        ImageView gmItemFocus;
        @Bind(R.id.my_down)
        ImageView myDown;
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
        @Bind(R.id.circle_layout)
        LinearLayout circleLayout;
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
        @Bind(R.id.gm_tiezi_ll)
        LinearLayout gmTieziLl;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, view);
        }
    }
}
