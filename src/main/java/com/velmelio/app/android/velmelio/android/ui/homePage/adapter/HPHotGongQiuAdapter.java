/*
 * Lists hot supply posts, each row showing a cover image, a title, a price, the contact name, a
 * VIP badge and a city. onBindViewHolder fills a recycled holder inside one try block. When a
 * video post has no separate cover, videoCovers extracts a frame on a worker thread and posts it
 * to handler. The image view's tag, keyed by R.id.gongqiu_image, carries the URL being loaded, and
 * handler applies a frame only while that tag still matches.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.HPHotListFragmnet;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HPHotGongQiuAdapter extends RecyclerView.Adapter<HPHotGongQiuAdapter.ViewHolder> {
    private final int VIDEOCOVERS = 1;
    Context context;
    List<SupplyListBean.DataBean> list;
    HPHotListFragmnet hpHotListFragmnet;

    public HPHotGongQiuAdapter(Context context, List<SupplyListBean.DataBean> list, HPHotListFragmnet hpHotListFragmnet) {
        this.context = context;
        this.list = list;
        this.hpHotListFragmnet = hpHotListFragmnet;
    }

    @Override
    public HPHotGongQiuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_hot_gongqiu, parent, false);
        return new HPHotGongQiuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception while binding is printed and swallowed, and the rest of the row keeps what
        // the previous bind left.
        try {
            final SupplyListBean.DataBean dataBean = list.get(position);
            // Clearing the drawable and tag first stops a recycled holder from showing the
            // previous row's image. It also makes any frame still being extracted for that holder
            // fail the tag check in handler.
            holder.gongqiuImage.setImageDrawable(null);
            holder.gongqiuImage.setTag(R.id.gongqiu_image, null);
            if (dataBean.getFiles() != null) {
                // files is comma-separated. For type 3, "v.mp4,c.jpg" loads the cover c.jpg, while
                // "v.mp4" alone takes a frame from the picture base plus v.mp4. Other types leave
                // the image cleared.
                String[] strings = dataBean.getFiles().split(",");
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


            String title = dataBean.getContents();
            // A non-empty isTopOrExtension marks a promoted post. Value 2 shows the plain text,
            // and any other value puts the hot icon before it.
            if (dataBean.getIsTopOrExtension() != null && dataBean.getIsTopOrExtension().length() > 0) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                String topOrEx = dataBean.getIsTopOrExtension();
                // Three spaces are prepended and the span covers characters 0 to 2, so the icon is
                // drawn over the first two spaces and the third separates it from the text. "Pine"
                // becomes "   Pine".
                title = "   " + title;
                spannableString.append(title);
                if (topOrEx.equals("2")) {
                    holder.gongqiuTitle.setText(dataBean.getContents());
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_center_hot);
                    // An ImageSpan sizes itself from the drawable's bounds, so they are set to the
                    // icon's own size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.gongqiuTitle.setText(spannableString);
                }
            } else {
                holder.gongqiuTitle.setText(dataBean.getContents());
            }
            if (dataBean.getIsLocation() == 1 && dataBean.getCityName() != null) {
                holder.gongqiuAddress.setVisibility(View.VISIBLE);
                holder.gongqiuAddress.setText(dataBean.getCityName());
            } else {
                holder.gongqiuAddress.setVisibility(View.GONE);
            }
            holder.hpName.setText(dataBean.getContactUser());
            if (dataBean.getIsVip() != null && dataBean.getIsVip() == 1) {
                holder.isVip.setVisibility(View.VISIBLE);
            } else {
                holder.isVip.setVisibility(View.GONE);
            }
            // The price is stored in hundredths and shown after a yuan sign. 12345 displays as
            // ¥123.45 and 1200 as ¥12.0, and a null or zero price shows the fixed label instead.
            if (dataBean.getPrice() != null && dataBean.getPrice() != 0) {
                holder.hpType.setText("¥" + dataBean.getPrice()/100.0d);
            } else {
                holder.hpType.setText("面议");
            }
            holder.gongqiuCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the details also bumps the bean's view count in memory and rebinds
                    // this row by the position captured at bind time.
                    IntentTools.startGuiXuGQDetails((Activity) context, dataBean.getId());
                    dataBean.setViewNum(dataBean.getViewNum() + 1);
                    HPHotGongQiuAdapter.this.notifyItemChanged(position);
                }
            });
            holder.hotSupplySeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startGuiXuHp(context);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Grabs a frame from the video off the main thread and posts it to the handler
    private void videoCovers(final String url, final ImageView imageImg) {
        // Order matters here: the handler reads the ImageView at index 0, the Bitmap at index
        // 1 and the URL at index 2.
        final List list = new ArrayList();
        // The tag is set before the work starts, so the URL is already on the view when the frame
        // returns and can be compared.
        imageImg.setTag(R.id.gongqiu_image, url);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    media.setDataSource(url, new HashMap<String, String>());
                    // getFrameAtTime takes microseconds, so 5000 is 5 ms into the video.
                    // OPTION_CLOSEST returns the frame nearest that time rather than the nearest
                    // key frame.
                    bitmap = media.getFrameAtTime(5000, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // On failure nothing is posted and the image stays cleared. The finally block
                    // releases the retriever on both paths.
                    return;
                } finally {
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                list.add(imageImg);
                list.add(bitmap);
                list.add(url);
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = VIDEOCOVERS;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * The handler is built with the no-argument constructor, so it dispatches on the looper of the
     * thread that constructs the adapter, and the ImageView is touched only there.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case VIDEOCOVERS:
                    List<Object> list = (List<Object>) msg.obj;
                    ImageView imageImg = (ImageView) list.get(0);
                    Bitmap bitmap = (Bitmap) list.get(1);
                    // The URL sent with the message is compared to the view's current tag. If the
                    // holder has been rebound since, the tag was cleared or changed and the frame
                    // is dropped.
                    if (list.get(2).equals(imageImg.getTag(R.id.gongqiu_image))) {
                        imageImg.setImageBitmap(bitmap);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getItemCount() {
        return list.size();
    }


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
        @Bind(R.id.isVip)
        ImageView isVip;
        @Bind(R.id.gongqiu_address)
        TextView gongqiuAddress;
        @Bind(R.id.address_and_view)
        LinearLayout addressAndView;
        @Bind(R.id.gongqiu_center)
        LinearLayout gongqiuCenter;
        @Bind(R.id.hot_supply_see_more)
        LinearLayout hotSupplySeeMore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
