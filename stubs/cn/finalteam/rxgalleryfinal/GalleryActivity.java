/* Replacement for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: a small picker over the device's MediaStore; called members only. */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the device's pictures (or videos), newest first. Single choice: a tap answers with that
 * picture. Multiple choice: taps check up to maxSize items and OK answers with them. Back answers nothing.
 */
public class GalleryActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private RxGalleryFinal request;
    private final List<MediaBean> media = new ArrayList<MediaBean>();
    private final List<String> checked = new ArrayList<String>();
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = RxGalleryFinal.pending;
        if (request == null) {
            finish();
            return;
        }
        for (MediaBean bean : request.selected) {
            checked.add(bean.getOriginalPath());
        }
        loadMedia();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (request.multiple) {
            Button ok = new Button(this);
            ok.setText("OK");
            ok.setOnClickListener(this);
            bar.addView(ok);
        }
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = new TextView(this);
        empty.setText(request.video ? "No videos on this device" : "No pictures on this device");
        empty.setPadding(24, 24, 24, 24);
        root.addView(empty);
        grid.setEmptyView(empty);
        setContentView(root);
        showTitle();
    }

    private void loadMedia() {
        Uri uri = request.video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    media.add(new MediaBean(cursor.getString(0)));
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "No permission to read the device's pictures", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void showTitle() {
        String what = request.video ? "Choose videos" : "Choose pictures";
        title.setText(request.multiple ? what + " (" + checked.size() + "/" + request.maxSize + ")"
                : (request.video ? "Choose a video" : "Choose a picture"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = media.get(position).getOriginalPath();
        if (!request.multiple) {
            finish();
            request.deliver(new ImageRadioResultEvent(new ImageCropBean(path)));
            return;
        }
        if (checked.contains(path)) {
            checked.remove(path);
        } else if (checked.size() < request.maxSize) {
            checked.add(path);
        } else {
            Toast.makeText(this, "At most " + request.maxSize, Toast.LENGTH_SHORT).show();
        }
        showTitle();
        adapter.notifyDataSetChanged();
    }

    /** OK: answers with the checked items; with none checked there is nothing to answer yet. */
    @Override
    public void onClick(View v) {
        if (checked.isEmpty()) {
            return;
        }
        List<MediaBean> result = new ArrayList<MediaBean>();
        for (String path : checked) {
            result.add(new MediaBean(path));
        }
        finish();
        request.deliver(new ImageMultipleResultEvent(result));
    }

    @Override
    protected void onDestroy() {
        if (RxGalleryFinal.pending == request) {
            RxGalleryFinal.pending = null;
        }
        super.onDestroy();
    }

    private class MediaAdapter extends BaseAdapter {
        private final int size = getResources().getDisplayMetrics().widthPixels / 3;

        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Object getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(GalleryActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setPadding(8, 8, 8, 8);
            }
            String path = media.get(position).getOriginalPath();
            view.setBackgroundColor(checked.contains(path) ? Color.rgb(0x2e, 0x9e, 0x4f) : Color.TRANSPARENT);
            Glide.with(GalleryActivity.this).load(new File(path)).centerCrop().into(view);
            return view;
        }
    }
}
