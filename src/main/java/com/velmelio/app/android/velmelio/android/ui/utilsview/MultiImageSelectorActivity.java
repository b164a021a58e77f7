/*
 * Lists the gallery's image paths, newest first, in a three-column grid, optionally after a camera
 * cell, and returns the chosen paths to the caller as a string list. In single mode one tap on a
 * picture finishes at once. In multi mode taps toggle paths in selected up to maxCount, the grid
 * numbers each chosen path in the order it was added, and the done button returns the list. The
 * camera path inserts an empty gallery row, hands its URI to the camera app and, on return, reads
 * that row's file path back. cameraUri survives recreation through the saved state.
 */
package com.velmelio.app.android.velmelio.android.ui.utilsview;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telbevio.gui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's gallery (MediaStore), optionally with a first cell that takes
 * a photo. Extras: show_camera, max_select_count, select_count_mode (1 several, 0 one) and
 * default_list (paths already chosen). The chosen paths come back as select_result.
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    /**
     * The caller reads the result under this key as an ArrayList of file paths.
     */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Lets onActivityResult tell the camera's reply apart from any other.
     */
    private static final int REQUEST_CAMERA = 100;

    private boolean showCamera;
    private int maxCount;
    private boolean multi;
    /**
     * Filled once in onCreate. When showCamera is true, adapter position p maps to index p - 1.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * The order of this list is the order shown on the badges. It is preloaded from default_list
     * and may hold paths that are not in images.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView done;
    private ImageAdapter adapter;
    /**
     * The gallery row the pending photo is written into. It is null when no capture is pending.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_image_selector);
        // The activity can be destroyed while the camera app is in front. Without this restore,
        // onActivityResult would drop the photo.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
        }
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra("show_camera", true);
        // Defaults when extras are absent: camera cell shown, limit 9, multi mode. Any mode other
        // than 1, such as 0, means single mode.
        maxCount = intent.getIntExtra("max_select_count", 9);
        multi = intent.getIntExtra("select_count_mode", 1) == 1;
        ArrayList<String> defaults = intent.getStringArrayListExtra("default_list");
        if (defaults != null) {
            // Defaults are added without checking maxCount. If they already reach the limit,
            // choose accepts only removals.
            selected.addAll(defaults);
        }
        // The query runs on the main thread before the grid exists, so the adapter's first count
        // already sees every path.
        loadImages();

        done = (TextView) findViewById(R.id.core_selector_done);
        // Single mode needs no button, because a tap ends the activity.
        done.setVisibility(multi ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        findViewById(R.id.core_selector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult hands the caller RESULT_CANCELED.
                finish();
            }
        });
        GridView grid = (GridView) findViewById(R.id.core_selector_grid);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the camera cell only when showCamera is true. Every other position
                // goes through getItem's shifted index.
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    choose(adapter.getItem(position));
                }
            }
        });
        // Must run after done is found, because showCount writes into it.
        showCount();
    }

    private void loadImages() {
        // Only the DATA column, the file path, is read. Sorting by DATE_ADDED descending puts the
        // newest pictures first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Skips rows with no path, and rows whose file no longer exists although the row is
            // still indexed.
            if (path != null && new File(path).exists()) {
                images.add(path);
            }
        }
        cursor.close();
    }

    private void choose(String path) {
        // Single mode returns exactly the tapped path and ignores any defaults.
        if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        // A tap toggles the path. Example with maxCount 3 and three paths chosen: tapping a new
        // path only shows the toast, while tapping a chosen one removes it and leaves 2.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        // Redraws every cell, because removing one path renumbers the badges of those after it.
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        // Shows chosen and limit, for example "(2/9)".
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void openCamera() {
        // A new photo would be appended to a full selection, so the camera is refused the same way
        // a tap is.
        if (multi && selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The photo goes straight into the gallery, so its path can be read back afterwards.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // On either failure, no row created or no camera app, the inserted row is deleted so no
        // empty entry stays in the gallery, and cameraUri is cleared.
        if (cameraUri == null || intent.resolveActivity(getPackageManager()) == null) {
            if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no capture is pending.
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, and camera replies when no row is pending.
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // A cancelled capture deletes the empty row it would have filled.
            getContentResolver().delete(cameraUri, null, null);
            return;
        }
        String path = null;
        // Reads back the file path the media store gave the new row.
        Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        // When no path is found, the activity stays open and returns nothing.
        if (path != null) {
            if (!multi) {
                // Single mode returns only the new photo. Multi mode appends it to the current
                // choice and finishes at once, with no further taps.
                selected.clear();
            }
            selected.add(path);
            finishWith(selected);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        // The caller reads this under EXTRA_RESULT.
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell for the camera.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // Never called for the camera cell, because both the click handler and getView deal
            // with position 0 first.
            return images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cell height is a third of the grid's width, for example 1080 gives 360. When the
            // width is still 0 it falls back to 240 px.
            int size = parent.getWidth() / 3;
            // A new cell is built on every call; convertView is not reused.
            FrameLayout cell = new FrameLayout(MultiImageSelectorActivity.this);
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 240));
            if (showCamera && position == 0) {
                TextView camera = new TextView(MultiImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xFF444444);
                camera.setTextColor(0xFFFFFFFF);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            String path = getItem(position);
            ImageView image = new ImageView(MultiImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(image);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (multi) {
                TextView check = new TextView(MultiImageSelectorActivity.this);
                boolean on = selected.contains(path);
                // The badge shows the 1-based order: with selected [a, b], path b shows "2". An
                // unchosen cell shows an empty, translucent badge.
                check.setText(on ? String.valueOf(selected.indexOf(path) + 1) : "");
                check.setGravity(Gravity.CENTER);
                check.setTextColor(0xFFFFFFFF);
                check.setBackgroundColor(on ? 0xFF2E7D32 : 0x80000000);
                // A 60 x 60 px badge in the top-right corner.
                cell.addView(check, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.RIGHT));
            }
            return cell;
        }
    }
}
