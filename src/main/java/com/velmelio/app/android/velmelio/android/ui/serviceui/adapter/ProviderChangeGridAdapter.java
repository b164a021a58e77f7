/*
 * Shows the chosen photos of ProviderChangeActivity in a grid, one thumbnail with a delete badge
 * per PhotoSeleteBean, followed by one cell with the add-picture icon. That add cell is dropped
 * once the list size equals count. Each thumbnail loads from a local file path or from the image
 * server. A confirmed delete does not change the list here; it hands the position to the
 * activity's deleteImage. setBitmaps swaps in a list and redraws the grid.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.base.view.view.dialog.factory.DialogFacory;
import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.PhotoSeleteBean;

import java.util.List;

public class ProviderChangeGridAdapter extends BaseAdapter {
	Context context;
	/**
	 * 用来导入布局
	 */
	private LayoutInflater inflater;

	/**
	 * Photo limit, 9 unless the three-argument constructor sets it; getCount compares the list
	 * size against it.
	 */
	private int count=9;
	/**
	 * 图片集合
	 */
	private List<PhotoSeleteBean> bitmaps;


	public ProviderChangeGridAdapter(Context context, List<PhotoSeleteBean> bitmaps) {
		this.context=context;
	    inflater=LayoutInflater.from(context);
		this.bitmaps=bitmaps;
	}

	public ProviderChangeGridAdapter(Context context, List<PhotoSeleteBean> bitmaps, int count) {
		this.context=context;
		inflater=LayoutInflater.from(context);
		this.bitmaps=bitmaps;
		this.count=count;
	}
	/**
	 * Keeps the given list reference itself, then redraws so getCount and getView read the new
	 * list.
	 */
	public void  setBitmaps(List<PhotoSeleteBean> bitmaps){
		this.bitmaps=bitmaps;
	    notifyDataSetChanged();
	}



	@Override
	public int getCount() {
		// With count 9, four photos give 5 cells (four thumbnails plus the add cell) and nine
		// photos give 9 cells. Only equality drops the extra cell, so a list longer than count
		// still gets it.
		return count==bitmaps.size()?bitmaps.size():bitmaps.size() +1;
	}



	@Override
	public Object getItem(int position) {

		return bitmaps==null?null:bitmaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates the layout and caches its two image views in the tag; a recycled row
		// reuses the cached holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_choose_image_item, parent,false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
			holder.delImage = (ImageView) convertView.findViewById(R.id.item_grid_image_del);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (position > bitmaps.size()) {
			holder.image.setImageResource(R.drawable.icon_addpic_unfocused);
		} else{
			// The cell right after the last photo is the add button. Its delete badge is hidden
			// because a recycled row may have shown it.
			if (position == bitmaps.size()) {
			holder.image.setImageResource(R.drawable.icon_addpic_unfocused);
			holder.delImage.setVisibility(View.GONE);
			if (position == count) {
				holder.image.setVisibility(View.INVISIBLE);
			}
		} else {
			//获取图片路径
				String bitmapPath;
				// Local picks load from the device path. Others come from the image server with a
				// width query, e.g. url "a/b.jpg" becomes imageServer + "a/b.jpg?w=320".
				if(bitmaps.get(position).isLocal()){
					bitmapPath =bitmaps.get(position).getMediaBean().getOriginalPath();
				}else{
					bitmapPath =Api.imageServer+bitmaps.get(position).getUrl()+"?w=320";
				}

				Glide.with(context).load(bitmapPath).into(holder.image);

				// The badge is made visible again because the row may have been the add cell
				// before recycling.
				holder.delImage.setVisibility(View.VISIBLE);
				// A fresh listener is set on each bind, so it holds this bind's position. The tap
				// does nothing unless the grid lives in ProviderChangeActivity.
				holder.delImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(context instanceof ProviderChangeActivity){

							// The activity's deleteImage runs only from the dialog's confirm
							// button.
							DialogFacory.getInstance().createAlertDialog(context, "提示", "您确认删除图片吗?", "确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									((ProviderChangeActivity)context).deleteImage(position);

								}
							},null).show();

						}
					}
				});
			}
		}
		return convertView;
	}

	public class ViewHolder {
		public ImageView image;
		public ImageView delImage;
	}
	
	
	
}
