/*
 * Renders supply posts as RecyclerView rows. Each row shows the poster's avatar, badges, update
 * time and a price, price image or negotiable label, then the post text with an optional top
 * marker, and either up to three image thumbnails or a video player. onBindViewHolder reads one
 * DataBean by position and sets all of this row state. Images load through Glide, while a video
 * without a supplied cover gets a frame grabbed on a worker thread by videoCovers and handed back
 * through handler, which matches it to its ImageView by a tag. Clicks open image, user, category
 * or detail screens and report the view to the owning fragment or to one of two activity types
 * known from context.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSupplyDataActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.HomePagerSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.GuiXuHpFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every row uses one layout and one ViewHolder type; viewType is never consulted.
 */
public class HpGuiXuHpSupplyAdapter extends RecyclerView.Adapter<HpGuiXuHpSupplyAdapter.ViewHolder> {
    /**
     * Used for inflation, Glide, resources and starting screens; the avatar and card clicks cast
     * it to Activity, so it must be an Activity whenever those rows can be tapped.
     */
    Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so
     * changes made by the caller show up after the caller notifies the adapter.
     */
    private List<SupplyListBean.DataBean> data;
    private int type = 1;
    /**
     * Message code that handler switches on for a finished video frame.
     */
    private final int VIDEOCOVERS = 1;
    /**
     * When set, view counts go to this fragment; when null, the click handlers fall back to
     * checking the class of context.
     */
    GuiXuHpFragment guiXuHpFragment;

    /**
     * Leaves guiXuHpFragment null, so view reports depend on context being
     * GuiXuTypeSupplyDataActivity or HomePagerSearchActivity; for any other context nothing is
     * reported.
     */
    public HpGuiXuHpSupplyAdapter(Context context, List<SupplyListBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public HpGuiXuHpSupplyAdapter(Context context, List<SupplyListBean.DataBean> data, int type, GuiXuHpFragment guiXuHpFragment) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.guiXuHpFragment = guiXuHpFragment;
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself; the holder
     * constructor binds all child views once here.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_guixu_gongqiu, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Holders are recycled, so every visibility below is set in both branches; otherwise a row
     * would keep badges or media from the item shown in it before.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SupplyListBean.DataBean dataBean = data.get(position);
        // The avatar is requested at width 160 from the picture host; headimg shows if loading
        // fails.
        Glide.with(context)
                .load(UrlRes.getInstance().getPictureUrl() + dataBean.getAvatar() + "?w=160")
                .skipMemoryCache(false)
                .error(R.mipmap.headimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.userFace);
        holder.userName.setText(dataBean.getContactUser());
        // CreateTimeUtil formats the update time with style 2.
        String time = CreateTimeUtil.time(dataBean.getUpdateTime(), 2);
        holder.userTime.setText(time);
        // The category label is prefixed with "来自 " and doubles as a link to that category's list,
        // set further down.
        holder.typeName.setText("来自 " + dataBean.getVarietyName());
        // Each badge flag is a nullable number; only an exact value of 1 shows the badge, and null
        // or any other value hides it.
        if (dataBean.getIsVip() != null && dataBean.getIsVip() == 1) {
            holder.isVip.setVisibility(View.VISIBLE);
        } else {
            holder.isVip.setVisibility(View.GONE);
        }
        if (dataBean.getIsRealname() != null && dataBean.getIsRealname() == 1) {
            holder.isRealName.setVisibility(View.VISIBLE);
        } else {
            holder.isRealName.setVisibility(View.GONE);
        }
        if (dataBean.getIsBond() != null && dataBean.getIsBond() == 1) {
            holder.isBond.setVisibility(View.VISIBLE);
        } else {
            holder.isBond.setVisibility(View.GONE);
        }
        // Shows the city only when location is flagged as 1; the distance view is bound but never
        // written here.
        if (dataBean.getIsLocation() == 1) {
            holder.location.setVisibility(View.VISIBLE);
            holder.address.setText(dataBean.getCityName());
        } else {
            holder.location.setVisibility(View.GONE);
        }
        // A value of 2 swaps the price text for the price image. Otherwise the price is held in
        // hundredths: 1250 divided by 100.00 gives 12.5, so the text reads "¥12.5". Null, zero or
        // negative prices show the negotiable label instead.
        if (dataBean.getIsSoldPur() != null && dataBean.getIsSoldPur() == 2) {
            holder.priceImg.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.GONE);
        } else {
            holder.priceImg.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            if (dataBean.getPrice() != null && dataBean.getPrice() > 0) {
                holder.priceText.setText("¥" + dataBean.getPrice() / 100.00);
            } else {
                holder.priceText.setText("面议");
            }
        }
        // title is modified only in the marker branch below; the other branches show getContents
        // unchanged.
        String title = dataBean.getContents();

        // An empty or null top flag means plain text. The flag "1" also gives plain text, and
        // every other non-empty value gets the marker icon.
        if (dataBean.getIsTopOrExtension() != null && dataBean.getIsTopOrExtension().length() > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            String topOrEx = dataBean.getIsTopOrExtension();
            // Three leading spaces are added so the icon span over characters 0 to 2 replaces two
            // of them and one space stays between the icon and the text.
            title = "   " + title;
            spannableString.append(title);
            if (topOrEx.equals("1")) {
                holder.userTitle.setText(dataBean.getContents());
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_center_top);
                // An ImageSpan needs bounds on its drawable to take up space; the intrinsic size
                // keeps the icon at its natural size, aligned to the line bottom.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.userTitle.setText(spannableString);
            }
        } else {
            holder.userTitle.setText(dataBean.getContents());
        }

        // Both media blocks start hidden so a recycled row never keeps media from the item it held
        // before; type "1", null, unknown types, or a null file list leave them hidden.
        holder.userImage.setVisibility(View.GONE);
        holder.userVideo.setVisibility(View.GONE);
        if (dataBean.getContentType() == null || dataBean.getContentType().equals("1")) {
            holder.userImage.setVisibility(View.GONE);
            holder.userVideo.setVisibility(View.GONE);
        } else if (dataBean.getContentType().equals("2")) {
            if (dataBean.getFiles() != null) {
                holder.userImage.setVisibility(View.VISIBLE);
                holder.userVideo.setVisibility(View.GONE);
                // Files is a comma-separated list of picture paths. The count picks the layout:
                // one, two or three thumbnails, or for four or more the first three plus a count
                // label, e.g. "a,b,c,d" gives three images and "4张".
                final String[] strings = dataBean.getFiles().split(",");
                switch (strings.length) {
                    case 1:
                        holder.userImage.setVisibility(View.VISIBLE);
                        holder.userImg1.setVisibility(View.VISIBLE);
                        holder.userImg2.setVisibility(View.GONE);
                        holder.userImg3.setVisibility(View.GONE);
                        holder.userImageCount.setVisibility(View.GONE);
                        Glide.with(context)
                                .load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320")
                                .skipMemoryCache(false)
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
                                .error(R.mipmap.defaultimg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.userImg1);
                        Glide.with(context)
                                .load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320")
                                .skipMemoryCache(false)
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
                                .error(R.mipmap.defaultimg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.userImg1);
                        Glide.with(context)
                                .load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320")
                                .skipMemoryCache(false)
                                .error(R.mipmap.defaultimg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.userImg2);
                        Glide.with(context)
                                .load(UrlRes.getInstance().getPictureUrl() + strings[2] + "?w=320")
                                .skipMemoryCache(false)
                                .error(R.mipmap.defaultimg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.userImg3);
                        break;
                    // Reached only for four or more paths: split always returns at least one
                    // element, and lengths 1 to 3 have their own cases.
                    default:
                        holder.userImage.setVisibility(View.VISIBLE);
                        holder.userImg1.setVisibility(View.VISIBLE);
                        holder.userImg2.setVisibility(View.VISIBLE);
                        holder.userImg3.setVisibility(View.VISIBLE);
                        holder.userImageCount.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(UrlRes.getInstance().getPictureUrl() + strings[0] + "?w=320")
                                .skipMemoryCache(false)
                                .error(R.mipmap.defaultimg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.userImg1);
                        Glide.with(context)
                                .load(UrlRes.getInstance().getPictureUrl() + strings[1] + "?w=320")
                                .skipMemoryCache(false)
                                .error(R.mipmap.defaultimg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.userImg2);
                        Glide.with(context)
                                .load(UrlRes.getInstance().getPictureUrl() + strings[2] + "?w=320")
                                .skipMemoryCache(false)
                                .error(R.mipmap.defaultimg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.userImg3);
                        holder.userImageCount.setText(strings.length + "张");
                        break;
                }
                // Full-size URLs at width 640 for every path, not just the three shown, so the
                // viewer can page through all of them.
                final ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < strings.length; i++) {
                    arrayList.add(UrlRes.getInstance().getPictureUrl() + strings[i] + "?w=640&s=1");
                }
                // Each thumbnail opens the viewer at its own index (0, 1 or 2) over the same list,
                // then reports a view for this post. These listeners are only set on image posts
                // that have files.
                holder.userImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTools.StartImageDetails(context, arrayList, 0);
                        // The fragment takes priority over the activity checks, so an adapter
                        // built with a fragment never reports through context.
                        if (HpGuiXuHpSupplyAdapter.this.guiXuHpFragment != null) {
                            HpGuiXuHpSupplyAdapter.this.guiXuHpFragment.addViewNumb(position, dataBean.getId());
                        } else if (context instanceof GuiXuTypeSupplyDataActivity) {
                            ((GuiXuTypeSupplyDataActivity) context).addViewNumb(position, dataBean.getId());
                        } else if (context instanceof HomePagerSearchActivity) {
                            ((HomePagerSearchActivity) context).addViewNumb(position, dataBean.getId());
                        }
                    }
                });
                holder.userImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTools.StartImageDetails(context, arrayList, 1);
                        if (HpGuiXuHpSupplyAdapter.this.guiXuHpFragment != null) {
                            HpGuiXuHpSupplyAdapter.this.guiXuHpFragment.addViewNumb(position, dataBean.getId());
                        } else if (context instanceof GuiXuTypeSupplyDataActivity) {
                            ((GuiXuTypeSupplyDataActivity) context).addViewNumb(position, dataBean.getId());
                        } else if (context instanceof HomePagerSearchActivity) {
                            ((HomePagerSearchActivity) context).addViewNumb(position, dataBean.getId());
                        }
                    }
                });
                holder.userImg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTools.StartImageDetails(context, arrayList, 2);
                        if (HpGuiXuHpSupplyAdapter.this.guiXuHpFragment != null) {
                            HpGuiXuHpSupplyAdapter.this.guiXuHpFragment.addViewNumb(position, dataBean.getId());
                        } else if (context instanceof GuiXuTypeSupplyDataActivity) {
                            ((GuiXuTypeSupplyDataActivity) context).addViewNumb(position, dataBean.getId());
                        } else if (context instanceof HomePagerSearchActivity) {
                            ((HomePagerSearchActivity) context).addViewNumb(position, dataBean.getId());
                        }
                    }
                });
            }
        } else if (dataBean.getContentType().equals("3")) {
            if (dataBean.getFiles() != null) {
                holder.userImage.setVisibility(View.GONE);
                holder.userVideo.setVisibility(View.VISIBLE);
                // For video posts the first path is the video. An optional second path is a ready
                // cover image, given without the picture host prefix because GlideImage receives
                // it as is.
                String[] strings = dataBean.getFiles().split(",");
                // The second argument to setUp is the player's screen mode and the empty string is
                // the title.
                holder.userVideoPlay
                        .setUp(UrlRes.getInstance().getPictureUrl() + strings[0], 1
                                , "");
                if (strings.length > 1) {
                    // Clearing the tag stops a frame that videoCovers is still grabbing for this
                    // recycled ImageView from being drawn over the supplied cover, since handler
                    // only draws a frame whose url equals the current tag.
                    holder.userVideoPlay.thumbImageView.setTag(R.id.user_video_play, null);
                    GlideImage.glideInto(context, strings[1], holder.userVideoPlay.thumbImageView, 4);
                } else {
                    // With no cover path, a frame is pulled from the video itself in the
                    // background and appears later.
                    videoCovers(UrlRes.getInstance().getPictureUrl() + strings[0], holder.userVideoPlay.thumbImageView);
                }
            }
        }
        // Opens the list of posts in this item's category, by id and name.
        holder.typeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startTypeSupply(context, dataBean.getVarietyId(), dataBean.getVarietyName());
            }
        });
        // Opens the poster's profile screen by user id; needs context to be an Activity.
        holder.userFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startGQCenter((Activity) context, dataBean.getUserId());
            }
        });
        // Tapping the card opens the post's detail screen and reports an entry through
        // addIntoViewNumb, which is separate from the image-view report made by addViewNumb.
        holder.guixuGongqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startGuiXuGQDetails((Activity) context, dataBean.getId());
                if (HpGuiXuHpSupplyAdapter.this.guiXuHpFragment != null) {
                    HpGuiXuHpSupplyAdapter.this.guiXuHpFragment.addIntoViewNumb(position, dataBean.getId());
                } else if (context instanceof GuiXuTypeSupplyDataActivity) {
                    ((GuiXuTypeSupplyDataActivity) context).addIntoViewNumb(position, dataBean.getId());
                } else if (context instanceof HomePagerSearchActivity) {
                    ((HomePagerSearchActivity) context).addIntoViewNumb(position, dataBean.getId());
                }
            }
        });
    }

    /**
     * Created on the thread that builds the adapter, so frames posted from ThreadUtil workers are
     * drawn on that thread, normally the main one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEOCOVERS:
                    // videoCovers fills the list as ImageView at index 0, Bitmap at index 1 and
                    // the video url at index 2. Both places must keep this order.
                    List list = (List) msg.obj;
                    ImageView imageView = (ImageView) list.get(0);
                    Bitmap bitmap = (Bitmap) list.get(1);
                    // Drops the frame when the ImageView's tag has changed since the request,
                    // because the row was rebound to another video or to a supplied cover.
                    if (list.get(2).equals(imageView.getTag(R.id.user_video_play))) {
                        imageView.setImageBitmap(bitmap);
                    }
                    break;
            }
        }
    };

    /**
     * Tags the ImageView with the url first, then grabs a frame off the main thread and posts it
     * back. The tag check in handler decides whether the result still belongs to this view.
     */
    private void videoCovers(final String url, final ImageView imageImg) {
        // Shared between this call and the worker; handler later casts its elements by position.
        final List list = new ArrayList();
        imageImg.setTag(R.id.user_video_play, url);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    // An empty header map is passed so the remote url can be read directly.
                    mediaMetadataRetriever.setDataSource(url, new HashMap());
                    // getFrameAtTime takes microseconds, so 5000 asks for the frame closest to 5
                    // ms into the video, not a key frame.
                    bitmap = mediaMetadataRetriever.getFrameAtTime(5000L, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    // On a failed read nothing is posted, so the ImageView keeps whatever it
                    // showed before; the finally block still releases the retriever.
                    return;
                } finally {
                    // Runs on success and on failure, so native retriever resources are freed
                    // either way; errors from release itself are ignored.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        // nothing more to free
                    }
                }
                list.add(imageImg);
                list.add(bitmap);
                list.add(url);
                // obtainMessage reuses a pooled Message already targeted at handler.
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = VIDEOCOVERS;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Reflects the current size of the shared list each time RecyclerView asks.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static so holders do not keep a reference to the adapter; the fields stay package-private so
     * the view binder in the same package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.isVip)
        ImageView isVip;
        @Bind(R.id.user_face_head)
        RelativeLayout userFaceHead;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.isRealName)
        ImageView isRealName;
        @Bind(R.id.isBond)
        ImageView isBond;
        @Bind(R.id.user_time)
        TextView userTime;
        @Bind(R.id.price_img)
        ImageView priceImg;
        @Bind(R.id.price_text)
        TextView priceText;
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
        @Bind(R.id.type_name)
        TextView typeName;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.distance)
        TextView distance;
        @Bind(R.id.location)
        LinearLayout location;
        @Bind(R.id.guixu_gongqiu)
        LinearLayout guixuGongqiu;

        /**
         * Binds all annotated fields once at creation; onBindViewHolder relies on every one of
         * them being non-null.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
