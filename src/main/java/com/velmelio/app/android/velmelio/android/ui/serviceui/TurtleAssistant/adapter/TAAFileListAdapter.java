/*
 * Shows records as RecyclerView rows, each with an optional date header, a text, and either up to
 * four photos, a video thumbnail or a single image. onCreateViewHolder inflates one row layout,
 * and the ViewHolder binds that layout's views. onBindViewHolder chooses what to show from the
 * record's content type and its comma-separated files string, then attaches a click handler. When
 * type is 0, position 0 becomes a fixed take-photo entry that opens the hosting activity's put
 * dialog instead of showing record content.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.content.Context;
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantFileActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleFileListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TAAFileListAdapter extends RecyclerView.Adapter<TAAFileListAdapter.ViewHolder> {
    /**
     * Records backing the rows, kept by reference as passed in. getItemCount reads its size, so it
     * must not be null.
     */
    List<TurtleFileListBean.DataBean> list;
    /**
     * Used to inflate rows, load images and start screens. The click handler also casts it to
     * TurtleAssistantFileActivity.
     */
    Context context;
    /**
     * A value of 0 turns position 0 into the take-photo entry; any other value treats every
     * position as a record.
     */
    int type;

    public TAAFileListAdapter(Context context, List<TurtleFileListBean.DataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type=type;
    }

    @Override
    public TAAFileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.service_item_turtle_file, parent, false);
        TAAFileListAdapter.ViewHolder viewHolder = new TAAFileListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TAAFileListAdapter.ViewHolder holder, final int position) {
        // Even for the take-photo entry a record is read here and its text shown, so the list must
        // still hold an entry at position 0.
        final TurtleFileListBean.DataBean dataBean = list.get(position);
        holder.commentText.setText(dataBean.getContents());

        // With type 0 the first item is the "take photo" entry for publishing
        if (position == 0&&type==0) {
            holder.dateLl.setVisibility(View.VISIBLE);
            holder.dayText.setText("今天");
            holder.monthText.setVisibility(View.GONE);
            holder.videoImg.setVisibility(View.GONE);
            holder.img1.setVisibility(View.VISIBLE);
            holder.img1.setImageResource(R.mipmap.icon_assistant_takephoto);
            holder.photoNumb.setVisibility(View.GONE);
            holder.img4.setVisibility(View.GONE);
            holder.imgLl2.setVisibility(View.GONE);
        } else {
            // Only records flagged isFirst show the date header; all others hide it.
            if (dataBean.isFirst()) {
                // Today's date comes from the current time in whole seconds. Calendar.MONTH is
                // zero-based, hence the +1 before comparing with the record's month. For example,
                // a record with day 5 and month 3, seen on 5 March, shows "今天"; on any other day
                // it shows "5" and "3月".
                Calendar calendar = CreateTimeUtil.dataDetail((int) (System.currentTimeMillis() / 1000));
                if (dataBean.getDay() == calendar.get(Calendar.DAY_OF_MONTH) && dataBean.getMonth() == (calendar.get(Calendar.MONTH) + 1)) {
                    holder.dateLl.setVisibility(View.VISIBLE);
                    holder.dayText.setText("今天");
                    holder.monthText.setVisibility(View.GONE);
                } else {
                    holder.dateLl.setVisibility(View.VISIBLE);
                    holder.dayText.setText("" + dataBean.getDay());
                    holder.monthText.setVisibility(View.VISIBLE);
                    holder.monthText.setText(dataBean.getMonth() + "月");
                }
            } else {
                holder.dateLl.setVisibility(View.GONE);
            }
            // Content type "2" is photos. The files string is split on commas and its count goes
            // into photoNumb, so "a,b,c" gives "共3张".
            if (dataBean.getContentType().equals("2") && dataBean.getFiles() != null) {
                holder.videoImg.setVisibility(View.GONE);
                holder.imgLayout.setVisibility(View.VISIBLE);
                holder.videoPlay.setVisibility(View.GONE);
                String[] files = dataBean.getFiles().split(",");
                holder.photoNumb.setText("共" + files.length + "张");
                holder.photoNumb.setVisibility(View.VISIBLE);
                // The layout depends on the count. With 1, only img1 is filled; 2 adds img2 in the
                // second row; 3 adds img3. With 4 or any higher count, all four views are filled,
                // files[3] goes into img4 beside img1, and entries after the fourth are not shown.
                switch (files.length) {
                    case 1:
                        holder.img1.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[0], holder.img1, 2);
                        holder.img4.setVisibility(View.GONE);
                        holder.imgLl2.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.img1.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[0], holder.img1, 2);
                        holder.img4.setVisibility(View.GONE);
                        holder.imgLl2.setVisibility(View.VISIBLE);
                        holder.img2.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[1], holder.img2, 2);
                        holder.img3.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.img1.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[0], holder.img1, 2);
                        holder.img4.setVisibility(View.GONE);
                        holder.imgLl2.setVisibility(View.VISIBLE);
                        holder.img2.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[1], holder.img2, 2);
                        holder.img3.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[2], holder.img3, 2);
                        break;
                    case 4:
                        holder.img1.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[0], holder.img1, 2);
                        holder.img4.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[3], holder.img4, 2);
                        holder.imgLl2.setVisibility(View.VISIBLE);
                        holder.img2.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[1], holder.img2, 2);
                        holder.img3.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[2], holder.img3, 2);
                        break;
                    default:
                        holder.img1.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[0], holder.img1, 2);
                        holder.img4.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[3], holder.img4, 2);
                        holder.imgLl2.setVisibility(View.VISIBLE);
                        holder.img2.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[1], holder.img2, 2);
                        holder.img3.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, files[2], holder.img3, 2);
                        break;
                }
            } else if (dataBean.getContentType().equals("3") && dataBean.getFiles() != null) {
                // Content type "3" is video. files[0] is the video path, which the player gets
                // prefixed with Api.imageServer. files[1], when present, is the cover loaded into
                // img1; with a single entry, img1 shows the default image.
                String[] files = dataBean.getFiles().split(",");
                // The player is INVISIBLE rather than GONE, so it keeps its layout space while the
                // thumbnail shows. setUp gives it the URL so the click handler can start it.
                holder.videoPlay.setVisibility(View.INVISIBLE);
                holder.img1.setVisibility(View.VISIBLE);
                holder.img4.setVisibility(View.GONE);
                holder.imgLl2.setVisibility(View.GONE);
                holder.videoImg.setVisibility(View.VISIBLE);
                holder.videoPlay.setUp(Api.imageServer + files[0], 0, "");
                if (files.length > 1)
                    GlideImage.glideInto(context, files[1], holder.img1, 2);
                else
                    holder.img1.setImageResource(R.mipmap.defaultimg);
                holder.photoNumb.setVisibility(View.GONE);
            } else {
                // Any other content type, or a null files string, shows img1 alone and hides the
                // count and video views.
                holder.videoImg.setVisibility(View.GONE);
                holder.imgLayout.setVisibility(View.VISIBLE);
                holder.videoPlay.setVisibility(View.GONE);
                holder.img1.setVisibility(View.VISIBLE);
                GlideImage.glideInto(context, "", holder.img1, 2);
                holder.img4.setVisibility(View.GONE);
                holder.imgLl2.setVisibility(View.GONE);
                holder.photoNumb.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // record. It uses position and dataBean as they were at bind time.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the take-photo entry, context is cast to TurtleAssistantFileActivity, so
                // type 0 requires the adapter to be built with that activity.
                if (position == 0&&type==0) {
                    ((TurtleAssistantFileActivity) context).showPutDialog();
                } else {
                    // A photo record opens the detail screen with every file turned into a full
                    // URL by prefixing Api.imageServer, starting at index 0 and passing the record
                    // text. Other content types, or a null files string, make the click do
                    // nothing.
                    if (dataBean.getContentType().equals("2") && dataBean.getFiles() != null) {
                        String[] files = dataBean.getFiles().split(",");
                        ArrayList<String> images = new ArrayList<String>();
                        for (String file : files) {
                            images.add(Api.imageServer + file);
                        }
                        IntentTools.startTurtleDetails(context, images, 0, dataBean.getContents());
                    } else if (dataBean.getContentType().equals("3") && dataBean.getFiles() != null) {
                        // A video record opens a fullscreen player on the first file's URL, then
                        // clicks the row player's start button.
                        String[] files = dataBean.getFiles().split(",");
                        JCVideoPlayerStandard.startFullscreen(context, JCVideoPlayerStandard.class, Api.imageServer + files[0], "");
                        holder.videoPlay.startButton.performClick();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the one at position 0 that becomes the take-photo entry
        // when type is 0.
        return list.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the fields, so they are set
     * once construction finishes.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.day_text)
        TextView dayText;
        @Bind(R.id.month_text)
        TextView monthText;
        @Bind(R.id.date_ll)
        LinearLayout dateLl;
        @Bind(R.id.img1)
        ImageView img1;
        @Bind(R.id.img4)
        ImageView img4;
        @Bind(R.id.img_ll_1)
        LinearLayout imgLl1;
        @Bind(R.id.img2)
        ImageView img2;
        @Bind(R.id.img3)
        ImageView img3;
        @Bind(R.id.img_ll_2)
        LinearLayout imgLl2;
        @Bind(R.id.img_layout)
        LinearLayout imgLayout;
        @Bind(R.id.video_img)
        ImageView videoImg;
        @Bind(R.id.video_play)
        JCVideoPlayerStandard videoPlay;
        @Bind(R.id.comment_text)
        TextView commentText;
        @Bind(R.id.photo_numb)
        TextView photoNumb;
        @Bind(R.id.content_layout)
        LinearLayout contentLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
