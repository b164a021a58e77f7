/*
 * Feeds a RecyclerView with post rows, each built from one DataBean through the ButterKnife-bound
 * ViewHolder. onBindViewHolder sets the author, time, level label and badges. It then parses the
 * post's JSON content to choose a text, picture or video layout. It also wires click listeners
 * that open detail screens, or hand view, like and follow actions back to the host:
 * GMHPTieZiFragment, MineMyCollectFragment or, failing both, the HomePagerSearchActivity context.
 * Video covers are decoded on a worker thread by videoCovers and delivered through the shared
 * handler, which checks a view tag so a recycled row never shows another post's frame.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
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
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.HomePagerSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.fragment.MineMyCollectFragment;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GMTieZiAdapter extends RecyclerView.Adapter<GMTieZiAdapter.ViewHolder>{
    Context context;
    /**
     * The caller's list is stored as given, not copied. getItemCount and binding read it live, so
     * whoever changes it must also notify the adapter.
     */
    List<GMTieZiListBean.DataBean> data;
    /**
     * Stays null when the two-argument constructor is used; click routing then falls through to
     * casting context to HomePagerSearchActivity.
     */
    Fragment fragment;
    int type=0;
    /**
     * Message code that videoCovers puts on its result, and the only case the handler acts on.
     */
    private  final  int VIDEOCOVERS=0X0001;

    public GMTieZiAdapter(Context context, List<GMTieZiListBean.DataBean> data){
        this.context=context;
        this.data=data;
    }
    /**
     * The fragment decides which host receives view, like and follow callbacks; it is checked by
     * instanceof at click time, not here.
     */
    public GMTieZiAdapter(Context context, List<GMTieZiListBean.DataBean> data, Fragment fragment){
        this.context=context;
        this.data=data;
        this.fragment=fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the layout params of the item root for the row.
        View view= LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            final GMTieZiListBean.DataBean dataBean=data.get(position);
            //加载图片
            GlideImage.glideInto(context,dataBean.getUserAvatar(),holder.userFace,1);
            //设置时间
            String time= CreateTimeUtil.time(dataBean.getCreateTime(),2);
            holder.userTime.setText(time);
            //设置名称
            holder.userName.setText(dataBean.getUserName());
            // Starts at the level 0 label, so a null level or any value outside 0 to 10 shows the
            // same text as level 0.
            String leveImg="Lv0 龟萌";
            if (dataBean.getLevel()!=null){
                switch (dataBean.getLevel()) {
                    case 0:
                        leveImg="Lv0 龟萌";
                        break;
                    case 1:
                        leveImg="Lv1 龟民";
                        break;
                    case 2:
                        leveImg="Lv2 龟迷";
                        break;
                    case 3:
                        leveImg="Lv3 龟奴";
                        break;
                    case 4:
                        leveImg="Lv4 龟痴";
                        break;
                    case 5:
                        leveImg="Lv5 龟狂";
                        break;
                    case 6:
                        leveImg="Lv6 龟魔";
                        break;
                    case 7:
                        leveImg="Lv7 龟佛";
                        break;
                    case 8:
                        leveImg="Lv8 龟仙";
                        break;
                    case 9:
                        leveImg="Lv9 龟圣";
                        break;
                    case 10:
                        leveImg="Lv10 龟神";
                        break;
                }
            }
            holder.userLvImg.setText(leveImg);
            Log.e("test", "onBindViewHolder: "+dataBean.getIsVip() );
            // A null isVip counts as not VIP. Setting GONE explicitly clears a badge left over
            // from the previous post in a recycled row.
            if (dataBean.getIsVip()!=null&&dataBean.getIsVip()==1){
                holder.isVip.setVisibility(View.VISIBLE);
            }else{
                holder.isVip.setVisibility(View.GONE);
            }
            // A concern status of 0 shows the normal follow icon; every other value shows the
            // active one.
            if (dataBean.getConcernStatus()==0){
                holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_normal);
            }else{
                holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_active);
            }



            // Malformed JSON makes Gson throw, and the outer catch then ends binding for this row
            // at this point.
            GMTieZiContentBean gmTieZiContentBean=new Gson().fromJson(dataBean.getContent(),GMTieZiContentBean.class);
            // Empty content or a null type is shown as text only; the rest of the row is still set.
            switch (gmTieZiContentBean == null || gmTieZiContentBean.getType() == null ? "" : gmTieZiContentBean.getType()){

                // Type "1" is text only, so both the picture block and the video block are hidden.
                case"1":

                    //设置标题
                    holder.userTitle.setText(gmTieZiContentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;


                // Type "2" is pictures: the url field holds comma-separated picture paths, each
                // prefixed with the picture base URL.
                case "2":

                    //设置标题
                    holder.userTitle.setText(gmTieZiContentBean.getMessage());
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.userVideo.setVisibility(View.GONE);
                    // For example, "a.jpg,b.jpg" gives two entries, which selects case 2 below.
                    final String[] strings= gmTieZiContentBean.getUrl().split(",");
                    // The number of paths decides how many of the three thumbnail slots are
                    // visible. Only four or more paths show the count label.
                    switch(strings.length){
                        case 1:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.GONE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            // Thumbnails are requested at width 320 and cached on disk. A load
                            // failure shows the defaultimg placeholder instead.
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[0]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg1);
                            break;
                        case 2:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.GONE);
                            holder.userImageCount.setVisibility(View.GONE);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[0]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg1);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[1]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg2);
                            break;
                        case 3:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.VISIBLE);
                            holder.userImageCount.setVisibility(View.GONE);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[0]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg1);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[1]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg2);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[2]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg3);
                            break;
                        // Four or more paths fill all three slots and show the total. For example,
                        // five paths show the first three and the text "5张".
                        default:
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.userImg1.setVisibility(View.VISIBLE);
                            holder.userImg2.setVisibility(View.VISIBLE);
                            holder.userImg3.setVisibility(View.VISIBLE);
                            holder.userImageCount.setVisibility(View.VISIBLE);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[0]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg1);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[1]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg2);
                            Glide.with(context).load(UrlRes.getInstance().getPictureUrl()+strings[2]+"?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userImg3);
                            holder.userImageCount.setText(strings.length+"张");
                            break;
                    }
                    // The viewer list holds every path at width 640, including those beyond the
                    // three thumbnails, so it can page through all of them.
                    final ArrayList<String> arrayList=new ArrayList<>();
                    for (int i=0;i<strings.length;i++){

                        arrayList.add(UrlRes.getInstance().getPictureUrl()+strings[i]+"?w=640");
                    }
                    // Each thumbnail opens the viewer at its own index, here 0. It then reports a
                    // view to whichever host the fragment or context turns out to be.
                    holder.userImg1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context,arrayList,0);
                            if (fragment instanceof GMHPTieZiFragment){
                               ((GMHPTieZiFragment)fragment).addViewNumb(dataBean.getId(),position);
                           }else if (fragment instanceof MineMyCollectFragment){
                               ((MineMyCollectFragment)fragment).addViewNumb(dataBean.getId(),position);
                           }else{
                                ((HomePagerSearchActivity)context).addTieZiViewNumb(dataBean.getId(),position);
                            }

                        }
                    });
                    // Same as the first thumbnail, but opening at index 1.
                    holder.userImg2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context,arrayList,1);
                            if (fragment instanceof GMHPTieZiFragment){
                                ((GMHPTieZiFragment)fragment).addViewNumb(dataBean.getId(),position);
                            }else if (fragment instanceof MineMyCollectFragment){
                                ((MineMyCollectFragment)fragment).addViewNumb(dataBean.getId(),position);
                            }else{
                                ((HomePagerSearchActivity)context).addTieZiViewNumb(dataBean.getId(),position);
                            }
                        }
                    });
                    // Same as the first thumbnail, but opening at index 2.
                    holder.userImg3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.StartImageDetails(context,arrayList,2);
                            if (fragment instanceof GMHPTieZiFragment){
                                ((GMHPTieZiFragment)fragment).addViewNumb(dataBean.getId(),position);
                            }else if (fragment instanceof MineMyCollectFragment){
                                ((MineMyCollectFragment)fragment).addViewNumb(dataBean.getId(),position);
                            }else{
                                ((HomePagerSearchActivity)context).addTieZiViewNumb(dataBean.getId(),position);
                            }
                        }
                    });
                    break;


                // Type "3" is video: the player is set up with the general base URL plus the url
                // field.
                case"3":
                    holder.userTitle.setText(gmTieZiContentBean.getMessage());
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.VISIBLE);
                    //设置视频
                    //视频展示控件
                    holder.userVideoPlay.setUp(UrlRes.getInstance().getUrl()+gmTieZiContentBean.getUrl(),
                            0, "");
                    // setJcUserAction is static, so each bind replaces the listener for every
                    // player with a fresh logging instance.
                    JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
                    // Tapping the player counts as a view, routed to the host like a thumbnail
                    // tap.
                    holder.userVideoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (fragment instanceof GMHPTieZiFragment){
                                ((GMHPTieZiFragment)fragment).addViewNumb(dataBean.getId(),position);
                            }else if (fragment instanceof MineMyCollectFragment){
                                ((MineMyCollectFragment)fragment).addViewNumb(dataBean.getId(),position);
                            }else{
                                ((HomePagerSearchActivity)context).addTieZiViewNumb(dataBean.getId(),position);
                            }
                        }
                    });
                    // With no video url, the cover comes from the img field instead. Clearing the
                    // tag first makes the handler discard any frame still being decoded for an
                    // earlier post in this row.
                    if(StringTools.isNullOrEmpty(gmTieZiContentBean.getUrl())){
                        holder.userVideoPlay.thumbImageView.setTag(R.id.user_video_play, null);
                        GlideImage.glideInto(context,gmTieZiContentBean.getImg(),holder.userVideoPlay.thumbImageView,10);
                    }else{
                        // Otherwise a frame is pulled from the video itself, using the picture
                        // base URL as prefix.
                        videoCovers(UrlRes.getInstance().getPictureUrl()+gmTieZiContentBean.getUrl(),holder.userVideoPlay.thumbImageView);
                    }
                    break;
                // Covers the unknown types and the empty string chosen for missing content. Only
                // the title is set, and it is empty when nothing was parsed.
                default:

                    //设置标题
                    holder.userTitle.setText(gmTieZiContentBean != null ? gmTieZiContentBean.getMessage() : "");
                    holder.userImage.setVisibility(View.GONE);
                    holder.userVideo.setVisibility(View.GONE);
                    break;

            }
            //设置圈子名
            holder.circleName.setText("来自 "+dataBean.getCircleName());
            // The read count is shown with a suffix, for example 12 becomes "12次".
            holder.viewNumb.setText(dataBean.getReadNum()+"次");
            holder.circleCommentTv.setText(""+dataBean.getCommentNum());
               // A positive comment count is shown as a number; zero or less shows the placeholder
               // word instead.
               if (dataBean.getCommentNum()>0){
                   holder.circleCommentTv.setText(""+dataBean.getCommentNum());
               }else{
                   holder.circleCommentTv.setText("评论");
               }
            // Likes follow the same rule: a positive count is shown, and otherwise a placeholder
            // word.
            if (dataBean.getDigNum()>0){
                holder.circleGoodTv.setText(""+dataBean.getDigNum());
            }else{
                holder.circleGoodTv.setText("喜欢");
            }
            // Only a digStatus of 1 shows the active like icon.
            if (dataBean.getDigStatus()==1){
                holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
            }else{
                holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
            }

            // Tapping the row body opens the post detail and records an "into" view, which is a
            // separate host call from the thumbnail view count.
            holder.gmTieziLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startTieZiDetail((Activity) context, dataBean.getId());
                    if (fragment instanceof GMHPTieZiFragment){
                        ((GMHPTieZiFragment)fragment).addIntoViewNumb(dataBean.getId(),position);
                    }else if (fragment instanceof MineMyCollectFragment){
                        ((MineMyCollectFragment)fragment).addIntoViewNumb(dataBean.getId(),position);
                    }else{
                        ((HomePagerSearchActivity)context).addIntoTieZiViewNumb(dataBean.getId(),position);
                    }

                }
            });
            // The avatar opens the author's user center; this needs context to be an Activity.
            holder.userFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
                }
            });
            // The comment button opens the same detail screen but records no view.
            holder.circleComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startTieZiDetail((Activity) context, dataBean.getId());
                }
            });

            // Liking requires a login, and a logged-out user is sent to the login screen instead.
            // The current digStatus is passed along so the host knows which way to toggle.
            holder.circleGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StaticControll.isLogin()){
                        if (fragment instanceof GMHPTieZiFragment){

                            ((GMHPTieZiFragment)fragment).goodsTie(dataBean.getId(),position,dataBean.getDigStatus());
                        }else if (fragment instanceof MineMyCollectFragment){

                            ((MineMyCollectFragment)fragment).goodsTie(dataBean.getId(),position,dataBean.getDigStatus());
                        }else{
                            ((HomePagerSearchActivity)context).goodsTie(dataBean.getId(),position,dataBean.getDigStatus());
                        }


                    }else{
                       IntentTools.startLogin(context);
                    }

                }
            });
            // Following works like liking: it is gated on login and passes the author id and the
            // current concern status to the host.
            holder.gmItemFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StaticControll.isLogin()){
                        if (fragment instanceof GMHPTieZiFragment){

                            ((GMHPTieZiFragment)fragment).focus(dataBean.getUserId(),position,dataBean.getConcernStatus());

                        }else if (fragment instanceof MineMyCollectFragment){
                            ((MineMyCollectFragment)fragment).focus(dataBean.getUserId(),position,dataBean.getConcernStatus());

                        }else{
                            ((HomePagerSearchActivity)context).focus(dataBean.getUserId(),position,dataBean.getConcernStatus());
                        }

                    }else{
                        IntentTools.startLogin(context);
                    }
                }
            });
            // The circle label opens the detail screen for the post's circle.
            holder.circleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startCircleDetail((Activity) context,dataBean.getCircleId());
                }
            });
        }catch (Exception ex){
            // Any exception while binding is only printed. Views after the failing step keep
            // whatever a previous post left in them.
            ex.printStackTrace();
        }


    }
    /**
     * Builds the name text with an image drawn over part of it, at the drawable's own intrinsic
     * size.
     */
    private void setLevelImg(ViewHolder holder, GMTieZiListBean.DataBean dataBeans,String text,int imgID){
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        Drawable drawable = context.getResources().getDrawable(imgID);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        final ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // The span covers the three characters right after the user name. For example, with the
        // name "Ann" it spans indices 3 to 6, so text must be at least the name length plus 3 or
        // setSpan throws.
        ssb.setSpan(imageSpan, dataBeans.getUserName().length(), dataBeans.getUserName().length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.userName.setText(ssb);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.isVip)
        ImageView isVip;
        @Bind(R.id.user_face_layout)
        RelativeLayout userFaceLayout;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_lv_img)
        TextView userLvImg;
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
        ViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per holder, lets onBindViewHolder reuse the found views without
            // doing any lookups.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Decodes a video frame on a worker thread and hands it to the handler for display. It needs
     * the handler's thread to own the view.
     */
    private void videoCovers(final String url, final ImageView imageImg){
        final List list=new ArrayList();
        // The tag is set before the work starts, so the handler can later tell whether this view
        // still belongs to this url.
        imageImg.setTag(R.id.user_video_play, url);

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                Bitmap bitmap = null;
                try {
                    mediaMetadataRetriever.setDataSource(url, new HashMap<String, String>());
                    // getFrameAtTime takes microseconds, so 5000 is 5 ms into the video;
                    // OPTION_CLOSEST takes the frame nearest that time. On failure bitmap stays
                    // null.
                    bitmap = mediaMetadataRetriever.getFrameAtTime(5000L, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The retriever is released in finally, so it is freed whether or not
                        // decoding succeeded.
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The handler reads the list by index: 0 is the view, 1 is the bitmap and 2 is the
                // url, so this order must not change.
                list.add(imageImg);
                list.add(bitmap);
                list.add(url);
                Message message=handler.obtainMessage();
                message.obj=list;
                message.what=VIDEOCOVERS;
                handler.sendMessage(message);
            }
        });

    };
    /**
     * A Handler built without a Looper is tied to the thread that creates the adapter. That is
     * where handleMessage applies the decoded covers.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case VIDEOCOVERS:
                    List list=(List)msg.obj;
                    ImageView imageView=(ImageView)list.get(0);
                    Bitmap bitmap=(Bitmap)list.get(1);
                    // The bitmap is applied only if the view's tag still equals the url it was
                    // decoded for. A view rebound to another post, or cleared to null, ignores the
                    // result.
                    if (list.get(2).equals(imageView.getTag(R.id.user_video_play))){
                        // A failed decode delivers null here, which clears the cover image.
                        imageView.setImageBitmap(bitmap);
                    }
                    break;
            }

        }
    };
    //设置视频播放事件
    class MyUserActionStandard implements JCUserActionStandard {
        /**
         * Only logs player events by name. It takes the title from the first extra argument when
         * one is given and prints nothing for it otherwise.
         */
        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            switch (type) {
                case 0:
                    Log.i("USER_EVENT", "ON_CLICK_START_ICON" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 1:
                    Log.i("USER_EVENT", "ON_CLICK_START_ERROR" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 2:
                    Log.i("USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 3:
                    Log.i("USER_EVENT", "ON_CLICK_PAUSE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 4:
                    Log.i("USER_EVENT", "ON_CLICK_RESUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 5:
                    Log.i("USER_EVENT", "ON_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 6:
                    Log.i("USER_EVENT", "ON_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 7:
                    Log.i("USER_EVENT", "ON_ENTER_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 8:
                    Log.i("USER_EVENT", "ON_QUIT_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 9:
                    Log.i("USER_EVENT", "ON_ENTER_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 10:
                    Log.i("USER_EVENT", "ON_QUIT_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 11:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 12:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 101:
                    Log.i("USER_EVENT", "ON_CLICK_START_THUMB" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 102:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                // Codes outside the listed ones are logged without the url, title or screen.
                default:
                    Log.i("USER_EVENT", "unknow");
                    break;
            }
        }
    }
}
