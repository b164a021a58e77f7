package com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficalUploadEvidenceActivity;

import java.util.ArrayList;

/**
 * The evidence photos sent to the official service. One cell per chosen picture (its path) with a delete mark, then an add cell at index
 * list.size() until max pictures are chosen; the host opens the picker there.
 */
public class SMOCSGridAdapter extends BaseAdapter {
    protected Context context;
    ArrayList<String> list;
    int max;

    public SMOCSGridAdapter(Context context, ArrayList<String> list, int max) {
        this.context = context;
        this.list = list;
        this.max = max;
    }

    @Override
    public int getCount() {
        return list.size() < max ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_choose_image_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
        ImageView delete = (ImageView) convertView.findViewById(R.id.item_grid_image_del);
        if (position == list.size()) {
            image.setImageResource(R.drawable.icon_addpic_unfocused);
            delete.setVisibility(View.GONE);
        } else {
            final String path = list.get(position);
            Glide.with(context).load(path).error(R.mipmap.loader_error).into(image);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteImage(path);
                }
            });
        }
        return convertView;
    }

    /** The delete mark of the picture at path was tapped: the host drops it. */
    protected void deleteImage(String path) {
        ((OfficalUploadEvidenceActivity) context).deleteImage(path);
    }

    public void setBitmaps(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
