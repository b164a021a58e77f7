/*
 * Displays a chat conversation in a RecyclerView, one row per message, with the logged-in user's
 * messages on the right and everyone else's on the left. For each row, onBindViewHolder parses the
 * message's JSON content into a MineMsgChatContentBean and picks a side. leftInit or rightInit
 * then shows one bubble chosen by a type code: text, image, video, voice or goods card. Voice
 * playback goes through the MediaPlayUtil instance, and startAnim records the views of the last
 * voice row started, so a later click or stopMedia can stop the sound and the animation. Avatar
 * and some goods clicks cast the context to Activity.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.MediaPlayUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineMsgChatContentBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.SMChatMessageBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SMChatRecylerViewAdapter extends RecyclerView.Adapter<SMChatRecylerViewAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list is kept by reference, not copied. Changes made to it later reach the
     * screen only after the usual adapter notify calls.
     */
    List<SMChatMessageBean.DataBean> data;
    private ScaleAnimation mScaleBigAnimation;
    private ScaleAnimation mScaleLittleAnimation;
    /**
     * mImageAnim, mPlayingVoiceAnim and mPlayingVoice are set only in startAnim and describe the
     * voice row started last. They stay null until then.
     */
    private AnimationDrawable mImageAnim;
    private ImageView mPlayingVoiceAnim;
    private ImageView mPlayingVoice;
    /**
     * Taken from MediaPlayUtil.getInstance. Every play, stop, isPlaying check and completion
     * listener in this adapter goes through this one object.
     */
    private MediaPlayUtil mMediaPlayUtil;
    private MediaRecorder mRecorder;
    private float downY;
    private String mVoiceData;
    private String dataPath;
    private String mSoundData = "";
    /**
     * Gates starting playback from a left-hand voice bubble. It starts true and is set true again
     * whenever playback is stopped by a left click or by stopMedia.
     */
    private boolean isStop = true;
    private boolean isCanceled = false;

    public SMChatRecylerViewAdapter(List<SMChatMessageBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }

    /**
     * Every row inflates the same sm_item_msg layout, which holds both sides, and the view type
     * argument is ignored. Binding later hides one side. Passing false leaves attaching the view
     * to the RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.sm_item_msg, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    String doctor;

    /**
     * The whole bind runs inside one try. If the JSON fails to parse, a value is null or a number
     * is malformed, the exception is printed and the remaining steps are skipped. A recycled row
     * then keeps the listeners and visibility left by its earlier message.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        try {
            final SMChatMessageBean.DataBean dataBean = data.get(i);
            // The message's content field is itself JSON holding type, url, text and goods data. A
            // null content makes Gson return null, and the next call on the bean throws into the
            // catch.
            final MineMsgChatContentBean mineMsgChatContentBean = new Gson().fromJson(dataBean.getContent(), MineMsgChatContentBean.class);
            // A side is chosen only when logged in: a sender id different from User.userId goes
            // left, an equal one goes right. If not logged in, neither init runs and the row keeps
            // its previous visibility.
            if (User.Login) {
                if (!User.userId.equals(dataBean.getUserId())) {
                    leftInit(holder, dataBean, mineMsgChatContentBean);
                } else {
                    rightInit(holder, dataBean, mineMsgChatContentBean);
                }
            }
            // The time label appears only when isShowTime is exactly the string "1". Null or any
            // other value hides it.
            if (mineMsgChatContentBean.getIsShowTime() != null && mineMsgChatContentBean.getIsShowTime().equals("1")) {
                holder.msgTime.setVisibility(View.VISIBLE);
                // The value is turned into a Double and truncated toward zero by intValue before
                // formatting, so 1500.9 becomes 1500.
                Double time = Double.valueOf(mineMsgChatContentBean.getTime());
                if (time != null) {
                    holder.msgTime.setText(CreateTimeUtil.time(time.intValue(), 10));
                }
            } else {
                holder.msgTime.setVisibility(View.GONE);
            }

            // Clicking the right voice bubble toggles playback. If the player is playing anything,
            // it stops it, stops the animation, and resets both the row started last and this row
            // to the still icon. Otherwise it animates this row and plays Api.baseUrl plus the
            // message url. The stop branch expects startAnim to have run already, since it reads
            // mImageAnim and mPlayingVoice.
            holder.rightVoiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMediaPlayUtil.isPlaying()) {
                        mMediaPlayUtil.stop();
                        mImageAnim.stop();
                        mPlayingVoice.setVisibility(View.VISIBLE);
                        mPlayingVoiceAnim.setVisibility(View.GONE);
                        holder.rightIvVoiceImage.setVisibility(View.VISIBLE);
                        holder.rightIvVoiceImageAnim.setVisibility(View.GONE);
                    } else {
                        /* animation play */
                        startAnim(holder.rightIvVoiceImageAnim, holder.rightIvVoiceImage, mineMsgChatContentBean.getUrl());
                        mMediaPlayUtil.play(Api.baseUrl + mineMsgChatContentBean.getUrl());
                    }
                }
            });
            // Same toggle as the right bubble, except stopping also sets isStop, and a new clip
            // starts only while isStop is true.
            holder.leftVoiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMediaPlayUtil.isPlaying()) {
                        mMediaPlayUtil.stop();
                        mImageAnim.stop();
                        isStop = true;
                        mPlayingVoice.setVisibility(View.VISIBLE);
                        mPlayingVoiceAnim.setVisibility(View.GONE);
                        holder.leftIvVoiceImage.setVisibility(View.VISIBLE);
                        holder.leftIvVoiceImageAnim.setVisibility(View.GONE);
                    } else {
                        if (isStop) {
                            startAnim(holder.leftIvVoiceImageAnim, holder.leftIvVoiceImage, mineMsgChatContentBean.getUrl());
                            mMediaPlayUtil.play(Api.baseUrl + mineMsgChatContentBean.getUrl());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the right container and loads the sender's avatar. Then, by the type string "1" to
     * "5", it makes one of five bubbles visible and hides the rest; any other type leaves bubble
     * visibility unchanged. The image and goods click listeners are attached whatever the type,
     * but views set GONE receive no clicks.
     */
    private void rightInit(final ViewHolder holder, final SMChatMessageBean.DataBean dataBean, final MineMsgChatContentBean mineMsgChatContentBean) {
        holder.left.setVisibility(View.GONE);
        holder.right.setVisibility(View.VISIBLE);
        // The avatar path is appended to Api.imageServer with a size query. If loading fails, the
        // headimg placeholder is shown.
        Glide.with(context)
                .load(Api.imageServer + dataBean.getUserFace() + "?w=160")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.headimg)
                .into(holder.rightFace);

        holder.rightFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts context to Activity, so this click throws ClassCastException unless the
                // adapter was built with an Activity.
                IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
            }
        });
        Log.e("shopping", "rightInit: "+mineMsgChatContentBean.getType());
        // A null type throws NullPointerException here, which ends the bind in onBindViewHolder's
        // catch.
        if (mineMsgChatContentBean.getType().equals("1")) {
            holder.rightMsg.setVisibility(View.VISIBLE);
            holder.rightMsgImg.setVisibility(View.GONE);
            holder.rightMsgVideo.setVisibility(View.GONE);
            holder.rightVoiceLayout.setVisibility(View.GONE);
            holder.rightGoods.setVisibility(View.GONE);
            holder.rightMsgText.setText(mineMsgChatContentBean.getMessage());
        } else if (mineMsgChatContentBean.getType().equals("2")) {
            holder.rightMsg.setVisibility(View.GONE);
            holder.rightMsgImg.setVisibility(View.VISIBLE);
            holder.rightMsgVideo.setVisibility(View.GONE);
            holder.rightVoiceLayout.setVisibility(View.GONE);
            holder.rightGoods.setVisibility(View.GONE);
            Glide.with(context)
                    .load(Api.imageServer + mineMsgChatContentBean.getUrl() + "?w=320")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.logo)
                    .into(holder.rightMsgImg);
        } else if (mineMsgChatContentBean.getType().equals("3")) {
            holder.rightMsg.setVisibility(View.GONE);
            holder.rightMsgImg.setVisibility(View.GONE);
            holder.rightMsgVideo.setVisibility(View.VISIBLE);
            holder.rightVoiceLayout.setVisibility(View.GONE);
            holder.rightGoods.setVisibility(View.GONE);
            // The video itself is streamed from Api.baseUrl, while its cover image below comes
            // from Api.imageServer.
            holder.rightMsgVideo.setUp(Api.baseUrl + mineMsgChatContentBean.getUrl(), 1, "");
            // A cover path in img is preferred. Without one, createVideoThumbnail pulls a frame
            // from the remote video while binding. It can return null, and null clears the
            // thumbnail.
            if (mineMsgChatContentBean.getImg() != null) {
                Glide.with(context)
                        .load(Api.imageServer + mineMsgChatContentBean.getImg() + "?w=320")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.logo)
                        .into(holder.rightMsgVideo.thumbImageView);
            } else {
                holder.rightMsgVideo.thumbImageView.setImageBitmap(createVideoThumbnail(Api.baseUrl + mineMsgChatContentBean.getUrl(), 500, 400));
            }

        } else if (mineMsgChatContentBean.getType().equals("4")) {
            holder.rightMsg.setVisibility(View.GONE);
            holder.rightMsgImg.setVisibility(View.GONE);
            holder.rightMsgVideo.setVisibility(View.GONE);
            holder.rightVoiceLayout.setVisibility(View.VISIBLE);
            holder.rightGoods.setVisibility(View.GONE);
            // Shows the outer message's mediaTime followed by a double quote, so 12 displays as
            // 12".
            holder.rightTvVoiceLen.setText(dataBean.getMediaTime() + "\"");
        } else if (mineMsgChatContentBean.getType().equals("5")) {
            holder.rightMsg.setVisibility(View.GONE);
            holder.rightMsgImg.setVisibility(View.GONE);
            holder.rightMsgVideo.setVisibility(View.GONE);
            holder.rightVoiceLayout.setVisibility(View.GONE);
            holder.rightGoods.setVisibility(View.VISIBLE);
            holder.rightGoodsName.setText(mineMsgChatContentBean.getName());
            Log.e("shopping", "rightInit: "+dataBean.getContent()+mineMsgChatContentBean.getDiscountPrice());
            // The price is stored in hundredths: "1999" is divided by 100 and shown as ¥19.99.
            // Only null or the exact string "0" gives the fixed fallback label; "0.00" still shows
            // ¥0.0. A non-numeric value throws into the catch.
            if (mineMsgChatContentBean.getDiscountPrice() != null && !mineMsgChatContentBean.getDiscountPrice().equals("0")) {
                holder.rightGoodsPrice.setText("¥" + Double.valueOf(mineMsgChatContentBean.getDiscountPrice()) / 100);
            } else {
                holder.rightGoodsPrice.setText("面议");
            }
            // The goods cover is loaded from Api.baseUrl, not the image server, and has no error
            // placeholder.
            Glide.with(context)
                    .load(Api.baseUrl + (mineMsgChatContentBean.getGoodsCover()) + "?w=320")
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.rightGoodsImg);
        }

        // Rebuilds a gallery from every message in data, on both sides. Each type "2" message with
        // a url is added in list order, and index becomes the position of the last one whose url
        // equals this message's. For example, types 1,2,2,3,2 with the third message clicked give
        // three images and index 1. If nothing matches, index stays 0. There is no catch here,
        // unlike in binding.
        holder.rightMsgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> images = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < data.size(); i++) {
                    MineMsgChatContentBean mineMsgChatContentBean1 = new Gson().fromJson(data.get(i).getContent(), MineMsgChatContentBean.class);
                    if (mineMsgChatContentBean1.getType().equals("2") && mineMsgChatContentBean1.getUrl() != null) {
                        Log.e("test", "onClick: " + mineMsgChatContentBean1.getUrl());
                        images.add(Api.imageServer + mineMsgChatContentBean1.getUrl());
                        if (mineMsgChatContentBean.getUrl().equals(mineMsgChatContentBean1.getUrl())) {
                            index = images.size() - 1;
                        }
                    }
                }
                Intent intent = new Intent(context, ScanImageActivity.class);
                intent.putStringArrayListExtra("images", images);
                intent.putExtra("index", index);
                intent.putExtra("isChat", 1);
                context.startActivity(intent);
            }
        });
        // An isOnline value of "1" opens the goods through IntentTools, which needs an Activity
        // context. Anything else, null included, opens SMCommodityDetailActivity with the goodsId
        // extra.
        holder.rightGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(mineMsgChatContentBean.getIsOnline())){
                    IntentTools.startGuiXuGQDetails((Activity) context,mineMsgChatContentBean.getGoodsId());
                }else {

                Intent intent =new Intent(context,SMCommodityDetailActivity.class);
                    intent.putExtra("goodsId",mineMsgChatContentBean.getGoodsId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Mirror of rightInit for messages from other users, using the left-hand views. Its branches
     * and click handlers match rightInit one for one, so a change on one side usually belongs on
     * both.
     */
    private void leftInit(final ViewHolder holder, final SMChatMessageBean.DataBean dataBean, final MineMsgChatContentBean mineMsgChatContentBean) {
        holder.left.setVisibility(View.VISIBLE);
        holder.right.setVisibility(View.GONE);

        Glide.with(context)
                .load(Api.imageServer + dataBean.getUserFace() + "?w=160")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.headimg)
                .into(holder.leftFace);

        holder.leftFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
            }
        });
        Log.e("shopping", "leftInit: "+mineMsgChatContentBean.getType());
        if (mineMsgChatContentBean.getType().equals("1")) {
            holder.leftMsg.setVisibility(View.VISIBLE);
            holder.leftMsgImg.setVisibility(View.GONE);
            holder.leftMsgVideo.setVisibility(View.GONE);
            holder.leftVoiceLayout.setVisibility(View.GONE);
            holder.leftGoods.setVisibility(View.GONE);
            holder.leftMsgText.setText(mineMsgChatContentBean.getMessage());
        } else if (mineMsgChatContentBean.getType().equals("2")) {
            holder.leftMsg.setVisibility(View.GONE);
            holder.leftMsgImg.setVisibility(View.VISIBLE);
            holder.leftMsgVideo.setVisibility(View.GONE);
            holder.leftVoiceLayout.setVisibility(View.GONE);
            holder.leftGoods.setVisibility(View.GONE);
            Glide.with(context)
                    .load(Api.imageServer + mineMsgChatContentBean.getUrl() + "?w=320")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.logo)
                    .into(holder.leftMsgImg);
        } else if (mineMsgChatContentBean.getType().equals("3")) {
            holder.leftMsg.setVisibility(View.GONE);
            holder.leftMsgImg.setVisibility(View.GONE);
            holder.leftMsgVideo.setVisibility(View.VISIBLE);
            holder.leftVoiceLayout.setVisibility(View.GONE);
            holder.leftGoods.setVisibility(View.GONE);
            holder.leftMsgVideo.setUp(Api.baseUrl + mineMsgChatContentBean.getUrl(), 1, "");
            if (mineMsgChatContentBean.getImg() != null) {
                Glide.with(context)
                        .load(Api.imageServer + mineMsgChatContentBean.getImg() + "?w=320")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.logo)
                        .into(holder.leftMsgVideo.thumbImageView);
            } else {
                holder.leftMsgVideo.thumbImageView.setImageBitmap(createVideoThumbnail(Api.baseUrl + mineMsgChatContentBean.getUrl(), 500, 400));
            }
        } else if (mineMsgChatContentBean.getType().equals("4")) {
            holder.leftMsg.setVisibility(View.GONE);
            holder.leftMsgImg.setVisibility(View.GONE);
            holder.leftMsgVideo.setVisibility(View.GONE);
            holder.leftVoiceLayout.setVisibility(View.VISIBLE);
            holder.leftGoods.setVisibility(View.GONE);
            holder.leftTvVoiceLen.setText(dataBean.getMediaTime() + "\"");
        } else if (mineMsgChatContentBean.getType().equals("5")) {
            holder.leftMsg.setVisibility(View.GONE);
            holder.leftMsgImg.setVisibility(View.GONE);
            holder.leftMsgVideo.setVisibility(View.GONE);
            holder.leftVoiceLayout.setVisibility(View.GONE);
            holder.leftGoods.setVisibility(View.VISIBLE);
            holder.leftGoodsName.setText(mineMsgChatContentBean.getName());
            // Same hundredths rule and "0" fallback as the right side.
            if (mineMsgChatContentBean.getDiscountPrice() != null && !mineMsgChatContentBean.getDiscountPrice().equals("0")) {
                holder.leftGoodsPrice.setText("¥" + Double.valueOf(mineMsgChatContentBean.getDiscountPrice()) / 100);
            } else {
                holder.leftGoodsPrice.setText("面议");
            }
            Glide.with(context)
                    .load(Api.baseUrl + (mineMsgChatContentBean.getGoodsCover()) + "?w=320")
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.leftGoodsImg);
        }

        // Builds the same gallery as the right side, from all image messages whichever side they
        // were on.
        holder.leftMsgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> images = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < data.size(); i++) {
                    MineMsgChatContentBean mineMsgChatContentBean1 = new Gson().fromJson(data.get(i).getContent(), MineMsgChatContentBean.class);
                    if (mineMsgChatContentBean1.getType().equals("2") && mineMsgChatContentBean1.getUrl() != null) {
                        Log.e("test", "onClick: " + mineMsgChatContentBean1.getUrl());
                        images.add(Api.imageServer + mineMsgChatContentBean1.getUrl());
                        if (mineMsgChatContentBean.getUrl().equals(mineMsgChatContentBean1.getUrl())) {
                            index = images.size() - 1;
                        }
                    }
                }
                Intent intent = new Intent(context, ScanImageActivity.class);
                intent.putStringArrayListExtra("images", images);
                intent.putExtra("index", index);
                intent.putExtra("isChat", 1);
                context.startActivity(intent);
            }
        });

        holder.leftGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(mineMsgChatContentBean.getIsOnline())){
                    IntentTools.startGuiXuGQDetails((Activity) context,mineMsgChatContentBean.getGoodsId());
                }else {

                    Intent intent =new Intent(context,SMCommodityDetailActivity.class);
                    intent.putExtra("goodsId",mineMsgChatContentBean.getGoodsId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Counts every message, including ones whose content later fails to parse.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    MediaPlayer mediaPlayer;

    /**
     * Holds the views of both sides of one row. The fields have no access modifier so the
     * ViewBinder in this package can assign them, and their names must match that binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.msg_time)
        TextView msgTime;

        @Bind(R.id.left_face)
        CircleImageView leftFace;
        @Bind(R.id.left_msg_text)
        TextView leftMsgText;
        @Bind(R.id.left_msg)
        LinearLayout leftMsg;

        @Bind(R.id.left_msg_img)
        ImageView leftMsgImg;
        @Bind(R.id.left_msg_video)
        JCVideoPlayerStandard leftMsgVideo;
        @Bind(R.id.left_iv_voice_image)
        ImageView leftIvVoiceImage;
        @Bind(R.id.left_iv_voice_image_anim)
        ImageView leftIvVoiceImageAnim;
        @Bind(R.id.left_tv_voice_len)
        TextView leftTvVoiceLen;
        @Bind(R.id.left_voice_layout)
        RelativeLayout leftVoiceLayout;
        @Bind(R.id.left_goods_img)
        ImageView leftGoodsImg;
        @Bind(R.id.left_goods_price)
        TextView leftGoodsPrice;
        @Bind(R.id.left_goods_name)
        TextView leftGoodsName;
        @Bind(R.id.left_goods)
        LinearLayout leftGoods;
        @Bind(R.id.left_msg_ll)
        LinearLayout leftMsgLl;
        @Bind(R.id.left)
        RelativeLayout left;
        @Bind(R.id.right_face)
        CircleImageView rightFace;
        @Bind(R.id.right_msg_text)
        TextView rightMsgText;
        @Bind(R.id.right_msg)
        LinearLayout rightMsg;
        @Bind(R.id.right_msg_img)
        ImageView rightMsgImg;
        @Bind(R.id.right_msg_video)
        JCVideoPlayerStandard rightMsgVideo;
        @Bind(R.id.right_tv_voice_len)
        TextView rightTvVoiceLen;
        @Bind(R.id.right_iv_voice_image)
        ImageView rightIvVoiceImage;
        @Bind(R.id.right_iv_voice_image_anim)
        ImageView rightIvVoiceImageAnim;
        @Bind(R.id.right_voice_layout)
        RelativeLayout rightVoiceLayout;
        @Bind(R.id.right_goods_img)
        ImageView rightGoodsImg;
        @Bind(R.id.right_goods_name)
        TextView rightGoodsName;
        @Bind(R.id.right_goods_price)
        TextView rightGoodsPrice;
        @Bind(R.id.right_goods)
        LinearLayout rightGoods;
        @Bind(R.id.right_msg_ll)
        LinearLayout rightMsgLl;
        @Bind(R.id.right)
        RelativeLayout right;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every bound field before the holder is used. A layout missing any bound id
            // fails here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * For callers outside the adapter. It does nothing until startAnim has run once, because
     * mImageAnim is null until then. Unlike the click handlers, it leaves the row icons as they
     * are, so the stopped animation view stays visible.
     */
    public void stopMedia() {
        if (mImageAnim != null && mMediaPlayUtil != null) {
            mMediaPlayUtil.stop();
            mImageAnim.stop();
            isStop = true;
        }
    }

    /**
     * The anim view's background must be an AnimationDrawable, or the cast throws
     * ClassCastException. The method records the two views as the playing row, swaps them to show
     * the animation, and replaces the player's completion listener. So when a clip ends, only the
     * row started last gets its still icon back.
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, String path) {
        mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mPlayingVoiceAnim = mIvVoiceAnim;
        mPlayingVoice = mIvVoice;
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim.start();
        // 設置語音播放完成監聽
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Completion only swaps visibility. The drawable itself is stopped only by a
                // click's stop branch or by stopMedia.
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads one frame from the video at url with MediaMetadataRetriever; for a remote url this
     * fetches data while the row is being bound. An IllegalArgumentException or any other
     * RuntimeException from setting the source or reading the frame is swallowed and leaves the
     * result null.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int kind = MediaStore.Images.Thumbnails.MINI_KIND;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // From API 14 on, the overload taking a headers map is used, here an empty map,
                // which lets the retriever open network urls.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
        } catch (RuntimeException ex) {
        } finally {
            try {
                // release has its own catch, so a failure there does not lose the frame already
                // read.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
            }
        }
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND && bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
