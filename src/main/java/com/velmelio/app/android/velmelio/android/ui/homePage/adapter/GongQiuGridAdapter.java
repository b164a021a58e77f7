/*
 * Backs a photo-picking grid: each chosen MediaBean appears as a thumbnail with a delete badge,
 * followed by an add-photo cell while fewer than count photos are chosen. Tapping a badge asks for
 * confirmation and then calls deleteImage with that cell's position on the hosting activity, which
 * must be one of five known screens; for any other context the badge does nothing. The adapter
 * itself never changes the list: a new list reaches it only through setBitmaps, which redraws the
 * grid.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.base.view.view.dialog.factory.DialogFacory;
import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiCommentActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiReleasePhotoActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuReleasePhotoGongQiuActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsSubmitActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleFileReleasePhotoActivity;

import java.util.List;

public class GongQiuGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<MediaBean> bitmaps;
    Context context;
    /**
     * Maximum number of photos, 9 unless the three-argument constructor sets another value; once
     * the list reaches it, the add cell disappears.
     */
    private int count = 9;//最大照片数

    public GongQiuGridAdapter(Context context, List<MediaBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.bitmaps = list;
    }

    public GongQiuGridAdapter(Context context, List<MediaBean> list, int count) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.bitmaps = list;
        this.count = count;
    }


    /**
     * Swaps in the new list and redraws at once; getCount and getView read only this reference.
     */
    public void setBitmaps(List<MediaBean> bitmaps) {
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one extra cell for adding photos unless the list is full: with count 9, three
        // photos give 4 cells and nine photos give 9. A list longer than count still gets the
        // extra cell.
        return count == bitmaps.size() ? bitmaps.size() : bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below bitmaps.size() map to a MediaBean; the add cell has none.
        return bitmaps == null ? null : bitmaps.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new cell is inflated once and its ViewHolder stored as the tag; recycled views reuse
        // that holder instead of looking the images up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_choose_image_item, parent, false);
            vh = new ViewHolder();
            vh.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            vh.delImage = (ImageView) convertView.findViewById(R.id.item_grid_image_del);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if (position > bitmaps.size()) {
            vh.image.setImageResource(R.drawable.icon_addpic_unfocused);
        } else {
            // The cell right after the last photo is the add cell: it shows the add icon and hides
            // the delete badge that a recycled photo cell may still show.
            if (position == bitmaps.size()) {
                vh.image.setImageResource(R.drawable.icon_addpic_unfocused);
                vh.delImage.setVisibility(View.GONE);
                if (position == count) {
                    vh.image.setVisibility(View.INVISIBLE);
                }
            } else {
                String bitmapPath = bitmaps.get(position).getOriginalPath();
                // Loads the photo from its original path, showing loader_error if loading fails.
                Glide.with(context).load(bitmapPath).error(R.mipmap.loader_error).into(vh.image);
                vh.delImage.setVisibility(View.VISIBLE);
                // The badge listener is set on every bind, so the final position it captures
                // matches the photo this cell now shows.
                vh.delImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each branch casts context to one host type and shows the same
                        // confirmation; only its confirming button calls that host's deleteImage.
                        if (context instanceof GuiXuReleasePhotoGongQiuActivity) {
                            DialogFacory.getInstance().createAlertDialog(context, "提示", "您确认删除图片吗?", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((GuiXuReleasePhotoGongQiuActivity) context).deleteImage(position);
                                }
                            }, null).show();
                        } else if (context instanceof GMTieZiReleasePhotoActivity) {
                            DialogFacory.getInstance().createAlertDialog(context, "提示", "您确认删除图片吗?", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((GMTieZiReleasePhotoActivity) context).deleteImage(position);
                                }
                            }, null).show();
                        } else if (context instanceof GMTieZiCommentActivity) {
                            DialogFacory.getInstance().createAlertDialog(context, "提示", "您确认删除图片吗?", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((GMTieZiCommentActivity) context).deleteImage(position);
                                }
                            }, null).show();
                        }else if (context instanceof NewsSubmitActivity) {
                            DialogFacory.getInstance().createAlertDialog(context, "提示", "您确认删除图片吗?", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((NewsSubmitActivity) context).deleteImage(position);
                                }
                            }, null).show();
                        }else if (context instanceof TurtleFileReleasePhotoActivity) {
                            DialogFacory.getInstance().createAlertDialog(context, "提示", "您确认删除图片吗?", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((TurtleFileReleasePhotoActivity) context).deleteImage(position);
                                }
                            }, null).show();
                        }
                    }
                });
            }
        }
        return convertView;
    }


    /**
     * Caches the thumbnail and delete-badge views of one cell.
     */
    public class ViewHolder {
        public ImageView image;
        public ImageView delImage;
    }
}
