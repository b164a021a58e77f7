/*
 * Fills a RecyclerView with supply-and-demand posts from the list given to the constructor.
 * onBindViewHolder sets the row image, a title with optional top and hot icons, the price or a
 * negotiable label, the view count, a purchase label and a video marker, and it wires a tap that
 * raises the view count and opens the detail screen. Video posts without a cover image get one
 * extracted on a background thread by videoCovers, and the result comes back through handler. The
 * ImageView tag under R.id.gongqiu_image records which url a view is waiting for, and the handler
 * applies a frame only while that tag still matches, so recycled rows skip late frames.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.IsSoldOrPurListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页获取中心供求信息数据adapter
 */
@SuppressWarnings("all")
public class HpCenterSupplyAdapter extends RecyclerView.Adapter<HpCenterSupplyAdapter.ViewHolder> {
    Context context;
    List<IsSoldOrPurListBean.DataBean> data;

    public HpCenterSupplyAdapter(Context context, List<IsSoldOrPurListBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public HpCenterSupplyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_gongqiu_center, parent,
                false);
        HpCenterSupplyAdapter.ViewHolder vh = new HpCenterSupplyAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception during binding is printed and swallowed, which leaves the row only partly
        // updated instead of stopping the list.
        try {
            final IsSoldOrPurListBean.DataBean dataBean = data.get(position);
            // Clearing the tag first means the handler drops any frame still pending from an
            // earlier bind of this recycled view.
            holder.gongqiuImage.setTag(R.id.gongqiu_image, null);
            /*****设置图片*****/
            if (dataBean.getFiles() != null) {
                // Files is a comma-separated list. Type "2" shows the first entry. Type "3" uses
                // the second entry as a ready cover if there is one, and otherwise extracts a
                // frame from the first entry, treated as a video and joined to the picture base
                // url. Other types leave the image unchanged.
                String[] strings = dataBean.getFiles().split(",");
                // A null content type throws here, and the catch below then ends binding for this
                // row.
                if (dataBean.getContentType().equals("2")) {
                    GlideImage.glideInto(context, strings[0], holder.gongqiuImage, 10);
                } else if (dataBean.getContentType().equals("3")) {
                    if (strings.length > 1) {
                        GlideImage.glideInto(context, strings[1], holder.gongqiuImage, 10);
                    } else {
                        videoCovers(UrlRes.getInstance().getPictureUrl() + strings[0], holder.gongqiuImage);
                    }
                }
            }
            /*****推荐置顶判断*****/
            String title = dataBean.getContents();
            if (dataBean.getIsTopOrExtension() == null || dataBean.getIsTopOrExtension().length() <= 0) {
                holder.gongqiuTitle.setText(dataBean.getContents());
            } else {

                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                String extension = dataBean.getIsTopOrExtension();
                // Two or more characters mean both icons. Five spaces are prepended, the top icon
                // covers characters 0 to 2 and the hot icon covers characters 3 to 4, which leaves
                // a space between the icons and one before the text.
                if(extension.length()>1){
                    title = "     " + title;
                    spannableString.append(title);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_center_top);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_center_hot);
                    drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                    ImageSpan imageSpan1 = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan1, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.gongqiuTitle.setText(spannableString);
                }else{
                    // One character means one icon over the first two of three spaces: "2" picks
                    // the top icon and any other character picks the hot icon.
                    title = "   " + title;
                    spannableString.append(title);
                    if(extension.equals("2")){
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_center_top);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_center_hot);
                        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                        ImageSpan imageSpan1 = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imageSpan1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.gongqiuTitle.setText(spannableString);
                }
            }
            // hpType is always hidden, and hpName is reused for the price in the main color.
            holder.hpType.setVisibility(View.GONE);
            holder.hpName.setTextColor(context.getResources().getColor(R.color.main_color));
            // Null or 0 shows the negotiable label. Otherwise the value is divided by 100.0, so
            // 12345 shows "¥123.45" and 1500 shows "¥15.0".
            if (dataBean.getPrice() == null || dataBean.getPrice() == 0) {
                holder.hpName.setText("面议");
            } else {
                holder.hpName.setText("¥" + dataBean.getPrice() / 100.0);
            }
            holder.gongqiuView.setVisibility(View.VISIBLE);
            holder.gongqiuView.setText(dataBean.getViewNum() + "");
            // The purchase label shows when isBuy is null or 1, and it hides for any other value.
            if (dataBean.getIsBuy() == null || dataBean.getIsBuy() == 1) {
                holder.isBuy.setVisibility(View.VISIBLE);
            } else {
                holder.isBuy.setVisibility(View.GONE);
            }
            /*****跳转中心供求详情页*****/
            holder.gongqiuCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The count is raised on the shared item, and the row at the bind-time
                    // position is rebound before the detail screen opens.
                    dataBean.setViewNum(dataBean.getViewNum() + 1);
                    notifyItemChanged(position);

                    IntentTools.startGuiXuGQDetails((Activity) context, dataBean.getId());
                }
            });
            // The video marker appears only for content type "3", the same type that may take the
            // extracted cover.
            if (dataBean.getContentType().equals("3")) {
                holder.isVideo.setVisibility(View.VISIBLE);
            } else {
                holder.isVideo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the Looper of the thread that builds the adapter, so handleMessage and its
     * setImageBitmap call run on that thread; the adapter must therefore be built on the main
     * thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case VIDEOCOVERS:
                    // msg.obj is the three-element list built in videoCovers: the ImageView first,
                    // then the Bitmap, then the video url.
                    List listBit = (List) msg.obj;
                    ImageView iv = (ImageView) listBit.get(0);
                    Bitmap cover = (Bitmap) listBit.get(1);
                    // A tag that no longer equals this url means the view was rebound since the
                    // request, so the frame is dropped.
                    if (listBit.get(2).equals(iv.getTag(R.id.gongqiu_image))) {
                        iv.setImageBitmap(cover);
                    }
                    break;
                default:
                    break;
            }

        }

        ;

    };
    /**
     * Message code shared by the sender in videoCovers and by the case in handleMessage.
     */
    private final int VIDEOCOVERS = 1;

    /**
     * The tag is set on the calling thread before the worker starts, so the handler's comparison
     * can match. The worker reads the frame closest to the given time, releases the retriever in
     * finally and sends the list of view, bitmap and url. If setDataSource or frame extraction
     * throws, the exception leaves run after the release and no message is sent, so the view keeps
     * its earlier image.
     */
    private void videoCovers(final String url, final ImageView imageImg) {
        final ImageView image = imageImg;
        image.setTag(R.id.gongqiu_image, url);
        final List list = new ArrayList();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever(); //创建MediaMetadataRetriever对象
                Bitmap bitmap;
                try {
                    // 设置dataSource
                    retriever.setDataSource(url, new HashMap());

                    //根据时间获取bitmap，时间单位是微秒
                    bitmap = retriever.getFrameAtTime(5000L,
                            MediaMetadataRetriever.OPTION_CLOSEST);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // handleMessage casts by this order, so changing it breaks the casts there.
                list.add(image);
                list.add(bitmap);
                list.add(url);
                Message message = handler.obtainMessage();
                message.obj = list;
                //发送消息
                message.what = VIDEOCOVERS;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gongqiu_image)
        ImageView gongqiuImage;
        @Bind(R.id.is_video)
        ImageView isVideo;
        @Bind(R.id.gongqiu_title)
        TextView gongqiuTitle;
        @Bind(R.id.hp_type)
        TextView hpType;
        @Bind(R.id.hp_name)
        TextView hpName;
        @Bind(R.id.gongqiu_view)
        TextView gongqiuView;
        @Bind(R.id.address_and_view)
        RelativeLayout addressAndView;
        @Bind(R.id.gongqiu_center)
        LinearLayout gongqiuCenter;
        @Bind(R.id.isBuy)
        TextView isBuy;
        @Bind(R.id.changeTui)
        TextView changeTui;
        @Bind(R.id.changeTop)
        TextView changeTop;
        @Bind(R.id.changeReflash)
        TextView changeReflash;
        @Bind(R.id.hot_supply_center)
        LinearLayout hotSupplyCenter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
