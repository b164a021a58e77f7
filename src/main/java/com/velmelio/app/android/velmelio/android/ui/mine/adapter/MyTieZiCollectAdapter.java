/*
 * Shows a list of collected posts in a RecyclerView, inflating gm_item_tiezi for each row and
 * filling it from a MyCollectTieZiBean.DataBean. The post body arrives as a JSON string, which
 * Gson parses into GMTieZiContentBean; its type string picks a text-only, image-grid or video
 * layout. Row clicks open other screens through IntentTools. Like and follow clicks go back to the
 * host together with the row position: first to the fragment if it is GMHPTieZiFragment or
 * MineMyCollectFragment, otherwise to the context cast to HomePagerSearchActivity. For video rows,
 * videoCovers reads a frame on a ThreadUtil worker and posts it to handler, which sets it only if
 * the ImageView's tag still holds that url.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.velmelio.app.android.velmelio.android.ui.guimi.fragment.GMHPTieZiFragment;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.HomePagerSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.fragment.MineMyCollectFragment;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MyCollectTieZiBean;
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

public class MyTieZiCollectAdapter extends RecyclerView.Adapter<MyTieZiCollectAdapter.ViewHolder> {
    /**
     * The caller's list is stored, not copied, so rows reflect whatever the caller puts in it once
     * the adapter is notified.
     */
    List<MyCollectTieZiBean.DataBean> data;
    Context context;
    /**
     * The fragment is used only to route like and follow clicks, and its runtime class decides
     * which callback receives them.
     */
    Fragment fragment;
    int type = 0;
    /**
     * The message code that videoCovers posts and handleMessage matches.
     */
    private final int VIDEOCOVERS = 1; //获取视频封面
    public MyTieZiCollectAdapter(Context context, List<MyCollectTieZiBean.DataBean> data,Fragment fragment) {
        this.context = context;
        this.data = data;
        this.fragment=fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // adding the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi, parent,false);
        // The ViewHolder constructor binds all row fields, so the holder is ready to fill as soon
        // as it is returned.
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The whole bind runs in one try. If any step throws, for example on null or malformed
        // content JSON, the trace is printed and the later steps are skipped. A recycled holder
        // then keeps the texts and listeners from its previous row for those steps.
        try {
            final MyCollectTieZiBean.DataBean dataBean = data.get(position);
            GlideImage.glideInto(context,dataBean.getUserAvatar(),holder.userFace,1);
            holder.userName.setText(dataBean.getUserName());
            String createTime = CreateTimeUtil.time(dataBean.getCreateTime(), 2);
            holder.userTime.setText(createTime);
            holder.circleOrAddressIv.setImageResource(R.mipmap.icon_circle_tag);
            // Only getMe() equal to 1 hides the follow button; every other value shows it.
            if(dataBean.getMe() ==1){
                holder.gmItemFocus.setVisibility(View.GONE);
            }else{
                holder.gmItemFocus.setVisibility(View.VISIBLE);
            }
            // Both branches set an icon explicitly because holders are reused: a concernStatus of
            // 0 shows the normal icon, and any other value shows the active one.
            if(dataBean.getConcernStatus() ==0){
                holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_normal);
            }else{
                holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_active);
            }
            Gson gson = new Gson();
            // Gson returns null for null content, so getType below would throw, and the catch
            // above takes over.
            GMTieZiContentBean gmTieZiContentBean = gson.fromJson(dataBean.getContent(), GMTieZiContentBean.class);
            // Types "1" (text), "2" (images) and "3" (video) each get a layout; any other string
            // falls to default and shows only the message.
            switch (gmTieZiContentBean.getType()) {
                case "1"://文本
                    holder.userTitle.setText(gmTieZiContentBean.getMessage());
                    // A text post hides both media containers, so a reused holder shows no images
                    // or player from an earlier row.
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);

                    break;
                case "2"://图片
                    holder.userTitle.setText(gmTieZiContentBean.getMessage());
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.userVideo.setVisibility(View.GONE);
                    //图片处理
                    final String[] strings = gmTieZiContentBean.getUrl().split(",");
                    // The number of pieces decides how many of the three image slots are visible
                    // and whether the count badge appears.
                    switch (strings.length) {
                        case 1:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.GONE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            // The request url is the picture base, then the name, then "?w=320".
                            // For example, "a.jpg" becomes base + "a.jpg?w=320". A 0.4 thumbnail
                            // is shown first, defaultimg replaces a failed load, and all cache
                            // levels are used.
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg1);
                            break;
                        case 2:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg1);
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg2);
                            break;
                        case 3:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.VISIBLE);
                            holder.userImageCount.setVisibility(View.GONE);
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg1);
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg2);
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[2] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg3);
                            break;
                        // Lengths above three land here. Only the first three pictures are drawn,
                        // and the badge shows the full count; for example, 5 pieces shows "5张".
                        default:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.VISIBLE);
                            holder.userImageCount.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg1);
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg2);
                            Glide.with(context)
                                    .load(UrlRes.getInstance().getPictureUrl() + strings[2] + "?w=320")
                                    .skipMemoryCache(false)
                                    .thumbnail(0.4f)
                                    .error(R.mipmap.defaultimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.userImg3);
                            holder.userImageCount.setText(strings.length + "张");
                            break;
                    }
                    // The viewer list holds every picture at its base url without the width query,
                    // so the viewer can reach images past the third slot.
                    final ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < strings.length; i++) {
                        arrayList.add(UrlRes.getInstance().getPictureUrl() + strings[i]);
                    }
                    // Each slot opens the viewer at its own index, 0, 1 or 2. A slot hidden with
                    // GONE takes no clicks, so a one-picture row only ever opens index 0.
                    holder.userImg1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context, arrayList, 0);
                        }
                    });
                    holder.userImg2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context, arrayList, 1);
                        }
                    });
                    holder.userImg3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context, arrayList, 2);
                        }
                    });

                    break;
                case "3"://视频
                    holder.userTitle.setText(gmTieZiContentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.VISIBLE);
                    // The player uses the general url base, while cover frames below are read from
                    // the picture base plus the same value.
                    holder.userVideoPlay.setUp(UrlRes.getInstance().getUrl() + gmTieZiContentBean.getUrl(),
                            1, "");
                    // With no video url, the tag is cleared so that a frame still pending from an
                    // earlier bind of this holder fails the tag check in handleMessage. The cover
                    // then comes from the post's img field instead.
                    if (StringTools.isNullOrEmpty(gmTieZiContentBean.getUrl())) {
                        holder.userVideoPlay.thumbImageView.setTag(R.id.user_video_play, null);
                        GlideImage.glideInto(context, gmTieZiContentBean.getImg(), holder.userVideoPlay.thumbImageView,10);
                    } else {
                        // Otherwise the cover is a frame read from the video itself on a worker
                        // thread, and it appears after the bind returns.
                        videoCovers(UrlRes.getInstance().getPictureUrl() + gmTieZiContentBean.getUrl(), holder.userVideoPlay.thumbImageView);
                    }
                    break;
                default:
                    holder.userTitle.setText(gmTieZiContentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;
            }

            holder.circleName.setText(dataBean.getCircleName());
            // The read count gets the "次" suffix; for example, 12 shows "12次".
            holder.viewNumb.setText(dataBean.getReadNum() + "次");
            holder.circleCommentTv.setText("" +dataBean.getCommentNum());
            // A positive comment count shows the number, and zero or less shows the "评论" label
            // instead.
            if (dataBean.getCommentNum() > 0) {
                holder.circleCommentTv.setText("" + dataBean.getCommentNum());
            } else {
                holder.circleCommentTv.setText("评论");
            }
            // Likes follow the same rule: a positive count shows the number, and otherwise the
            // "喜欢" label.
            if (dataBean.getDigNum() > 0) {
                holder.circleGoodTv.setText("" + dataBean.getDigNum());
            } else {
                holder.circleGoodTv.setText("喜欢");
            }
            // Only digStatus 1 shows the active like icon; any other value shows the plain one.
            if (dataBean.getDigStatus() == 1) {
                holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
            } else {
                holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
            }
            // The click opens the post detail. The context is cast to Activity when the click
            // happens, outside the try, so this adapter must be created with an Activity context.
            holder.gmTieziLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startTieZiDetail((Activity) context,dataBean.getId());
                }
            });
            // Tapping the avatar opens the poster's user center, using the same Activity cast as
            // the row click.
            holder.userFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startUserCenter((Activity) context,dataBean.getUserId());
                }
            });

            //贴子评论
            holder.circleComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comment release needs a logged-in user; otherwise the click opens the login
                    // screen instead.
                    if (StaticControll.isLogin()) {
                        IntentTools.startTieZiCommentRelease((Activity) context, dataBean.getId(), 101);
                    } else {
                        IntentTools.startLogin(context);
                    }
                }
            });


            holder.circleGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The post id, the row position and the current dig status go to the host.
                        // If the fragment is neither listed type, the context must be a
                        // HomePagerSearchActivity, or the cast throws at click time.
                        if (fragment instanceof GMHPTieZiFragment) {
                            ((GMHPTieZiFragment) fragment).goodsTie(dataBean.getId(), position, dataBean.getDigStatus());
                        } else if(fragment instanceof MineMyCollectFragment) {
                            ((MineMyCollectFragment) fragment).goodsTie(dataBean.getId(), position, dataBean.getDigStatus());
                        } else{
                            ((HomePagerSearchActivity) context).goodsTie(dataBean.getId(), position, dataBean.getDigStatus());
                        }
                }
            });
            holder.gmItemFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Following needs a login. When logged in, the user id, position and current
                    // concern status go to the same host chain as the like button; otherwise the
                    // login screen opens.
                    if (StaticControll.isLogin()) {
                        if (fragment instanceof GMHPTieZiFragment) {
                            ((GMHPTieZiFragment) fragment).focus(dataBean.getUserId(), position, dataBean.getConcernStatus());
                        } else if(fragment instanceof MineMyCollectFragment){
                            ((MineMyCollectFragment) fragment).focus(dataBean.getUserId(), position, dataBean.getConcernStatus());
                        } else{
                            ((HomePagerSearchActivity) context).focus(dataBean.getUserId(), position, dataBean.getConcernStatus());
                        }
                    } else {
                        IntentTools.startLogin(context);
                    }

                }
            });
            holder.circleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The circle row opens the circle detail by the post's circle id, with the
                    // same Activity requirement on context.
                    IntentTools.startCircleDetail((Activity) context,dataBean.getCircleId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The count reads the shared list directly, so rows added or removed by the caller are picked
     * up on the next layout after a notify.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are package-private because the binder class writes them directly by name;
     * ButterKnife cannot set private fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //基本信息
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_time)
        TextView userTime;
        @Bind(R.id.gm_item_focus)
        ImageView gmItemFocus;

        //内容
        @Bind(R.id.user_title)
        TextView userTitle;

        //内容-图片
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

        //内容-视频
        @Bind(R.id.user_video_play)
        JCVideoPlayerStandard userVideoPlay;
        @Bind(R.id.user_video)
        LinearLayout userVideo;

        //圈子信息
        @Bind(R.id.circle_or_address_iv)
        ImageView circleOrAddressIv;
        @Bind(R.id.circle_name)
        TextView circleName;
        @Bind(R.id.circle_layout)
        LinearLayout circleLayout;
        @Bind(R.id.view_numb)
        TextView viewNumb;

        //评论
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

        //整体
        @Bind(R.id.gm_tiezi_ll)
        LinearLayout gmTieziLl;

        /**
         * Binding here, once per holder, means onBindViewHolder only fills views and never looks
         * them up.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * The frame is read from the url on a ThreadUtil thread and passed to handler. The list
     * carries the ImageView at index 0, the Bitmap at index 1 and the url at index 2, which is the
     * order handleMessage reads them in.
     */
    private void videoCovers(final String url, final ImageView imageImg) { //后台线程取视频帧作为封面
        // This list carries the result from the worker thread to handler as the message payload.
        final List list = new ArrayList();
        // The tag is set before the work starts. If the holder is rebound before the frame
        // arrives, the new url or a null replaces it, and the stale frame is dropped.
        imageImg.setTag(R.id.user_video_play, url);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    // An empty header map is passed because the source is a network url.
                    media.setDataSource(url, new HashMap());
                    // The time argument is in microseconds, so 5000 asks for the frame nearest 5
                    // ms. OPTION_CLOSEST takes the nearest frame, not only a key frame.
                    bitmap = media.getFrameAtTime(5000, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The add order must match the indexes handleMessage reads: 0 for the view, 1 for
                // the bitmap and 2 for the url.
                list.add(imageImg);
                list.add(bitmap);
                list.add(url);
                // obtainMessage takes a pooled message already targeted at handler, so
                // handleMessage runs on the handler's thread.
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = VIDEOCOVERS;
                handler.sendMessage(message);
            }
        });
    }
    /**
     * The handler is created when the adapter is constructed, so it is tied to the Looper of that
     * thread, and the ImageView is updated there rather than on the worker.
     */
    Handler handler = new android.os.Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEOCOVERS:
                    List object = (List) msg.obj; //接受返回的视频封面
                    ImageView imageImg = (ImageView) (object.get(0));
                    Bitmap bitmap = (Bitmap) object.get(1);
                    // The frame is applied only if the view's tag still equals the url it was read
                    // for. For example, if a row is bound to video A and then rebound to B before
                    // A's frame arrives, the tag holds B's url, the check fails, and A's frame is
                    // dropped.
                    if (object.get(2).equals(imageImg.getTag(R.id.user_video_play))) {
                        imageImg.setImageBitmap(bitmap);
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
