/*
 * Fills a RecyclerView with the posts of a circle, one row per entry of the shared data list, and
 * builds each row from a header, a body and a bar of counters. onBindViewHolder parses the post's
 * JSON content and picks a text, image-grid or video layout. It then fills the counts and icons
 * and wires clicks that open detail, image or user screens, or that call the owning fragment with
 * the post id and row position. Video thumbnails are built off the calling thread by videoCovers
 * and handed back through handler, which checks a tag on the target view so a recycled row never
 * shows another post's frame. The list is kept by reference, so the caller must notify the adapter
 * after changing it.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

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

import com.base.platform.utils.java.StringTools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.fragment.GMCircleDetailTieZiFragment;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListCircleBean;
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
 * Every row uses the same layout, so there is a single view type and getItemViewType is not
 * overridden.
 */
public class GMTieZiCircleAdapter extends RecyclerView.Adapter<GMTieZiCircleAdapter.ViewHolder> {

    /**
     * Used for inflation, image loading and starting screens. Clicks that open a post or a user
     * cast it to Activity, so it must be one.
     */
    Context context;
    List<GMTieZiListCircleBean.DataBean> data;
    /**
     * Receives the view-count, like and follow calls made from row clicks.
     */
    GMCircleDetailTieZiFragment fragment;

    /**
     * Stores the arguments as given; none of them is checked for null.
     */
    public GMTieZiCircleAdapter(Context context, List<GMTieZiListCircleBean.DataBean> data, GMCircleDetailTieZiFragment fragment) {
        this.context = context;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the layout's own layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Message code for a finished video frame. It is the only code that handler acts on.
     */
    private final int VIDEOCOVERS = 1;
    /**
     * Created without a looper, so it runs on the looper of the thread that builds the adapter.
     * Results from the worker in videoCovers are posted here so that the ImageView is only touched
     * on that thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEOCOVERS:
                    // Element order is fixed by videoCovers: index 0 is the ImageView, index 1 is
                    // the Bitmap, index 2 is the video address.
                    List<Object> objs = (List) msg.obj;
                    ImageView imageImg = (ImageView) objs.get(0);
                    Bitmap bitmap = (Bitmap) objs.get(1);
                    // The tag was set to the URL before the worker started. If the view has since
                    // been rebound to another video, or its tag was cleared for a cover image, the
                    // tag no longer equals this URL and the late frame is dropped. For example, a
                    // row bound to video A and then to video B keeps tag B, so A's frame is
                    // ignored.
                    if (!objs.get(2).equals(imageImg.getTag(R.id.user_video_play))) {
                        break;
                    }
                    // The bitmap is null if frame extraction failed, and in that case the
                    // thumbnail is cleared.
                    imageImg.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Every view is rebound on each call, so each branch sets the visibility of every part it
     * uses. Without that, a recycled holder would keep the previous post's layout.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception during binding is printed and the remaining steps for this row are
        // skipped. Views that would have been set later keep whatever an earlier bind left in
        // them.
        try {
            final GMTieZiListCircleBean.DataBean dataBean = data.get(position);

            GlideImage.glideInto(context, dataBean.getUserAvatar(), holder.userFace, 1);
            holder.userName.setText(dataBean.getUserName());
            String time = CreateTimeUtil.time(dataBean.getCreateTime(), 2);
            holder.userTime.setText(time);
            holder.circleOrAddressIv.setImageResource(R.mipmap.icon_post_locate);
            //处理用户等级
            String leveImg = "Lv0 龟萌";
            if (dataBean.getLevel() != null) {
                switch (dataBean.getLevel()) {
                    case 0:
                        leveImg = "Lv0 龟萌";
                        break;
                    case 1:
                        leveImg = "Lv1 龟民";
                        break;
                    case 2:
                        leveImg = "Lv2 龟迷";
                        break;
                    case 3:
                        leveImg = "Lv3 龟奴";
                        break;
                    case 4:
                        leveImg = "Lv4 龟痴";
                        break;
                    case 5:
                        leveImg = "Lv5 龟狂";
                        break;
                    case 6:
                        leveImg = "Lv6 龟魔";
                        break;
                    case 7:
                        leveImg = "Lv7 龟佛";
                        break;
                    case 8:
                        leveImg = "Lv8 龟仙";
                        break;
                    case 9:
                        leveImg = "Lv9 龟圣";
                        break;
                    case 10:
                        leveImg = "Lv10 龟神";
                        break;
                }
            }
            holder.userLvImg.setText(leveImg);
            //判断是否是vip
            if (dataBean.getIsVip() != null && dataBean.getIsVip() == 1) {
                holder.isVip.setVisibility(View.VISIBLE);
            } else {
                holder.isVip.setVisibility(View.GONE);
            }

            // The city label is hidden when the display status is 0 or there is no city name. The
            // name itself is set later, after the content switch.
            if (dataBean.getCityDisplayStatus() == 0 || StringTools.isNullOrEmpty(dataBean.getCityName())) {
                holder.circleName.setVisibility(View.GONE);
            } else {
                holder.circleName.setVisibility(View.VISIBLE);
            }

            //处理是否关注
            if (dataBean.getConcernStatus() == 0) {
                // A concern status of 0 shows the not-followed icon; any other value shows the
                // followed one.
                holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_normal);
            } else {
                holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_active);
            }

            Gson gson = new Gson();
            // The post body is JSON stored as a string and is parsed on every bind. If the content
            // string is null or empty, fromJson returns null and the row is shown with no text.
            GMTieZiContentBean contentBean = gson.fromJson(dataBean.getContent(), GMTieZiContentBean.class);

            // Type "1" is text only, "2" is images and "3" is video. Any other type, or a null
            // type, is shown as text only.
            switch (contentBean == null || contentBean.getType() == null ? "" : contentBean.getType()) {
                case "1":
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;
                case "2":
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.userVideo.setVisibility(View.GONE);
                    // The url field holds comma-separated picture paths, and each one is appended
                    // to the picture base URL. split drops trailing empty pieces, so "a,b," yields
                    // two paths, while an empty string yields one empty path.
                    final String[] strings = contentBean.getUrl().split(",");//分割的链接或id
                    // One to three paths fill that many cells and hide the counter. Four or more
                    // paths fill all three cells and show the total, so five paths show three
                    // images and "5张".
                    switch (strings.length) {
                        case 1:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.GONE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            // Thumbnails request width 320. Glide first loads a thumbnail at 0.4
                            // scale, caches on disk in all forms and falls back to the default
                            // image on error.
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg1);
                            break;
                        case 2:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg1);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg2);
                            break;
                        case 3:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.VISIBLE);
                            holder.userImageCount.setVisibility(View.GONE);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg1);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg2);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[2] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg3);
                            break;
                        default:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.VISIBLE);
                            holder.userImageCount.setVisibility(View.VISIBLE);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg1);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg2);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + strings[2] + "?w=320").skipMemoryCache(false).thumbnail(0.4f).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg3);
                            holder.userImageCount.setText(strings.length + "张");
                            break;
                    }
                    // The viewer gets every path at width 640, not only the three shown, so
                    // tapping a cell opens the full set at that cell's index.
                    final ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < strings.length; i++) {
                        arrayList.add(UrlRes.getInstance().getPictureUrl() + strings[i] + "?w=640");
                    }
                    // Listeners are set on all three cells whatever the count. Cells hidden with
                    // GONE cannot be tapped, so the fixed indices 0, 1 and 2 match visible paths.
                    holder.userImg1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context, arrayList, 0);
                            // position is the adapter position captured at this bind, not read at
                            // click time, so it can be stale if the list changed without a rebind.
                            fragment.addViewNumb(dataBean.getId(), position);
                        }
                    });
                    holder.userImg2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context, arrayList, 1);
                            fragment.addViewNumb(dataBean.getId(), position);
                        }
                    });
                    holder.userImg3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context, arrayList, 2);
                            fragment.addViewNumb(dataBean.getId(), position);
                        }
                    });
                    break;
                case "3":
                    holder.userTitle.setText(contentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.VISIBLE);
                    // The player streams from the general base URL plus the stored path, while the
                    // thumbnail frame below is read from the picture base URL plus the same path.
                    holder.userVideoPlay.setUp(UrlRes.getInstance().getUrl() + contentBean.getUrl(), 1, "");
                    holder.userVideoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.addViewNumb(dataBean.getId(), position);
                        }
                    });
                    if (StringTools.isNullOrEmpty(contentBean.getUrl())) {//视频地址为空时加载封面图，否则截取视频帧作为缩略图
                        // Clearing the tag makes any frame still being extracted for this recycled
                        // view fail the check in handler, so it cannot overwrite the cover.
                        holder.userVideoPlay.thumbImageView.setTag(R.id.user_video_play, null);
                        GlideImage.glideInto(context, contentBean.getImg(), holder.userVideoPlay.thumbImageView, 10);
                    } else {
                        // Extraction runs on a worker. Until it returns, the thumbnail keeps
                        // whatever image it held before.
                        videoCovers(UrlRes.getInstance().getPictureUrl() + contentBean.getUrl(), holder.userVideoPlay.thumbImageView);
                    }
                    break;
                default:
                    // contentBean is null here when the content string was null or empty, so the
                    // message falls back to empty text.
                    holder.userTitle.setText(contentBean != null ? contentBean.getMessage() : "");
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;
            }
            // Set for every post type; its visibility was decided earlier.
            holder.circleName.setText(dataBean.getCityName());
            holder.viewNumb.setText(dataBean.getReadNum() + "次");
            holder.circleCommentTv.setText(dataBean.getCommentNum() + "");
            // A count of zero or less shows the label text instead of a number. The same rule
            // applies to likes below.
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
            if (dataBean.getDigStatus() == 1) {//喜欢状态1已经喜欢，0没有喜欢
                holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
            } else {
                holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
            }
            // Tapping the row body or the comment area opens the post detail and reports the view
            // through addIntoViewNumb, unlike media taps, which use addViewNumb.
            holder.gmTieziLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is cast to Activity only at click time. A context that is not an
                    // Activity throws here, outside the try block of the bind.
                    IntentTools.startTieZiDetail((Activity) context, dataBean.getId());
                    fragment.addIntoViewNumb(dataBean.getId(), position);
                }
            });
            holder.userFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startUserCenter((Activity) context, dataBean.getUserId());

                }
            });
            holder.circleComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startTieZiDetail((Activity) context, dataBean.getId());
                    fragment.addIntoViewNumb(dataBean.getId(), position);
                }
            });
            holder.circleGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Liking and following both require a login. Without one, the login screen
                    // opens and the fragment is not called.
                    if (StaticControll.isLogin()) {
                        // Passes the like status as it stood at the last bind of this row.
                        fragment.goodsTie(dataBean.getId(), position, dataBean.getDigStatus());
                    } else {
                        IntentTools.startLogin(context);
                    }
                }
            });
            holder.gmItemFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StaticControll.isLogin()) {
                        fragment.focus(dataBean.getUserId(), position, dataBean.getConcernStatus());
                    } else {
                        IntentTools.startLogin(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取视频的某一帧
    private void videoCovers(final String url, final ImageView imageImg) {
        // The tag is set before the worker starts, so the check in handler compares against the
        // latest request for this view. The view id is used as the tag key to keep this tag apart
        // from other tags on the view.
        imageImg.setTag(R.id.user_video_play, url);
        // The worker fills this list in the fixed order view, bitmap, URL, which is the order
        // handler reads it back.
        final List<Object> list = new ArrayList<>();
        // Extraction is handed to ThreadUtil because reading a frame from a network URL would
        // otherwise block the bind.
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                Bitmap bitmap = null;
                try {
                    // 传入网络视频地址
                    mmr.setDataSource(url, new HashMap<String, String>());
                    // The time is given in microseconds, so this asks for the frame closest to 5
                    // ms into the video rather than the nearest key frame.
                    bitmap = mmr.getFrameAtTime(5000L,
                            MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // release runs whether or not extraction worked, and a failure of release
                        // itself is ignored.
                        mmr.release();
                    } catch (Exception e) {
                        // nothing more to free
                    }
                }
                // A failed extraction still posts a message, carrying a null bitmap.
                list.add(imageImg);
                list.add(bitmap);
                list.add(url);
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = VIDEOCOVERS;
                // sendMessage queues the result on handler's looper. If the row was rebound in the
                // meantime, the tag check there discards it.
                handler.sendMessage(message);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so the count follows changes made to it.
        return data.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are package-private because the
     * generated binder assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //顶部
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.isVip)
        ImageView isVip;
        @Bind(R.id.user_face_layout)
        RelativeLayout userFaceLayout;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_lv_img)
        TextView userLvImg;       //用户等级
        @Bind(R.id.user_time)
        TextView userTime;
        @Bind(R.id.gm_item_focus)
        ImageView gmItemFocus;
        @Bind(R.id.my_down)
        ImageView myDown;

        //标题内容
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

        //用户圈子
        @Bind(R.id.circle_or_address_iv)
        ImageView circleOrAddressIv;
        @Bind(R.id.circle_name)
        TextView circleName;
        @Bind(R.id.circle_layout)
        LinearLayout circleLayout;
        //动态状态
        @Bind(R.id.view_numb)
        TextView viewNumb;      //浏览次数
        @Bind(R.id.circle_comment_iv)
        ImageView circleCommentIv;              //评论图片
        @Bind(R.id.circle_comment_tv)
        TextView circleCommentTv;               //评论数
        @Bind(R.id.circle_comment)
        LinearLayout circleComment;     //评论布局
        @Bind(R.id.circle_good_iv)
        ImageView circleGoodIv;         //喜欢按钮
        @Bind(R.id.circle_good_tv)
        TextView circleGoodTv;          //喜欢的人数
        @Bind(R.id.circle_good)
        LinearLayout circleGood;        //喜欢布局
        @Bind(R.id.gm_tiezi_ll)
        LinearLayout gmTieziLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView through the generated binder. This must happen
            // before onBindViewHolder reads those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
