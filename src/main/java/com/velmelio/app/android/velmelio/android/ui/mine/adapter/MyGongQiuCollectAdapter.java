/*
 * Lists collected supply posts in a RecyclerView, showing an image or video cover, a video badge,
 * the text and contact name, with a tap opening the post's details. Image posts and videos with a
 * second file load through GlideImage; a video with one file has a frame pulled on a worker thread
 * and posted back to a Handler. A url tag on the image view lets a frame that arrives after the
 * view was recycled be dropped.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MyCollectSupplyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGongQiuCollectAdapter extends RecyclerView.Adapter<MyGongQiuCollectAdapter.ViewHolder> {
    Context context;
    List<MyCollectSupplyBean.DataBean> list;
    /**
     * Created with no Looper argument, the handler uses the constructing thread's looper, so the
     * adapter must be built on the main thread for covers to be set there.
     */
    Handler handler;
    private final int VIDEOCOVERS = 1;

    public MyGongQiuCollectAdapter(Context context, List<MyCollectSupplyBean.DataBean> list) {
        this.context = context;
        this.list = list;

        // Receives [ImageView, Bitmap, url] from the background frame extraction and shows the cover on the UI thread
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case VIDEOCOVERS:
                        // The order is fixed by videoCovers: index 0 is the target view, index
                        // 1 is the bitmap and index 2 is the video url.
                        List<Object> listMap = (List) msg.obj;
                        ImageView imageView = (ImageView) listMap.get(0);
                        Bitmap bitmap = (Bitmap) listMap.get(1);
                        // The frame is shown only if the view's tag still equals the url it came
                        // from; after the holder is rebound to another row the tag is null or a
                        // different url, so the stale frame is discarded.
                        if (listMap.get(2).equals(imageView.getTag(R.id.gongqiu_image))) {
                            imageView.setImageBitmap(bitmap);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_collect_gongqiu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyGongQiuCollectAdapter.ViewHolder holder, int position) {
        try {
            final MyCollectSupplyBean.DataBean dataBean = list.get(position);
            // Clearing the tag first makes a recycled view ignore a late frame from its previous
            // row unless videoCovers sets a new url below.
            holder.gongqiuImage.setTag(R.id.gongqiu_image, null);
            if (dataBean.getFiles()!=null) {
                // files holds comma-separated entries; with type "3", "a.mp4,b.jpg" loads b.jpg
                // directly, while "a.mp4" alone extracts a frame from the picture base url plus
                // "a.mp4".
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
            // The badge is set both ways because reused holders would otherwise keep a previous
            // row's visibility.
            if (dataBean.getContentType().equals("3")) {
                holder.isVideo.setVisibility(View.VISIBLE);
            }else{
                holder.isVideo.setVisibility(View.GONE);
            }
            holder.gongqiuTitle.setText(dataBean.getContents());
           holder.hpType.setText(dataBean.getContactUser());
            holder.gongqiuCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentTools.startGuiXuGQDetails((Activity) context, dataBean.getId());
                }
            });
        } catch (Exception e) {
            // Any exception stops this bind where it was thrown and is only printed, so the row
            // can show a mix of new and previous data.
            e.printStackTrace();
        }
    }

    /**
     * Pulls a cover frame off the main thread and posts [view, bitmap, url] to the handler.
     */
    private void videoCovers(final String url, final ImageView imageImg) {
        final List<Object> list = new ArrayList<>();
        // The tag is set before the work starts so the handler can compare it with the url once
        // the frame comes back.
        imageImg.setTag(R.id.gongqiu_image, url);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    // The overload taking a header map is the one for network urls; the empty map
                    // sends no extra headers.
                    mediaMetadataRetriever.setDataSource(url, new HashMap());
                    // The time is in microseconds, so 5000 asks for the frame closest to 5 ms into
                    // the video.
                    bitmap = mediaMetadataRetriever.getFrameAtTime(5000, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // On failure nothing is posted and the view keeps its previous image; the
                    // finally block still releases the retriever.
                    return;
                } finally {
                    try {
                        mediaMetadataRetriever.release();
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
