/*
 * Lists VideoGaveBean entries using the reply row layout and its view ids. Each row shows the
 * giver's name, avatar and time, plus a line built from the teacher's name and the amount. Rows
 * take no taps, and the list is held by reference from the caller.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoGaveBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

/**
 * The rewards given to a course's teacher in VideoGaveActivity: who gave how much, and when;
 * name is the teacher's name.
 */
public class VideoGaveAdapter extends RecyclerView.Adapter<VideoGaveAdapter.ViewHolder> {
    Context context;
    List<VideoGaveBean.DataBean> list;
    /**
     * Teacher's name for the content line; when null it is left out.
     */
    String name;

    public VideoGaveAdapter(Context context, List<VideoGaveBean.DataBean> list, String name) {
        this.context = context;
        this.list = list;
        this.name = name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as the reply rows, which is why the ViewHolder looks up the reply_* ids.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sgu_item_video_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoGaveBean.DataBean gave = list.get(position);
        holder.name.setText(gave.getUserName());
        // The price string is shown exactly as received. For example, name "T" and price "5" give
        // "打赏了T ¥5", and a null name gives "打赏了 ¥5".
        holder.content.setText("打赏了" + (name == null ? "" : name) + " ¥" + gave.getPrice());
        holder.time.setText(CreateTimeUtil.time(gave.getCreateTime(), 2));
        GlideImage.glideInto(context, gave.getUserFace(), holder.face, 1);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView face;
        TextView name;
        TextView content;
        TextView time;

        ViewHolder(View view) {
            super(view);
            face = (ImageView) view.findViewById(R.id.reply_face);
            name = (TextView) view.findViewById(R.id.reply_name);
            content = (TextView) view.findViewById(R.id.reply_content);
            time = (TextView) view.findViewById(R.id.reply_time);
        }
    }
}
