/*
 * Shows a grid of images found under one folder, which is scanned recursively on a background
 * AsyncTask when the fragment's activity is created. Selection belongs to the host activity:
 * onAttach takes it as a SelectionListener and onDetach drops it, and clicks and the grid adapter
 * go through it.
 */
package com.telbevio.gui.ui.pub;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageGridAdapter;
import unnamed.ItemAdapter;
import unnamed.SelectionListener;

public class ImageSelectFragment extends ItemListFragment<Uri> {
    private String path;

    /**
     * Filled by the scan and stays null when the path is empty, in which case the grid is never
     * filled.
     */
    private List<Uri> imageUris;

    private SelectionListener selectionListener;

    public static ImageSelectFragment newInstance(String path) {
        ImageSelectFragment fragment = new ImageSelectFragment();

        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            path = getArguments().getString("path");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        new ScanImagesTask().execute();
    }

    @Override
    protected ItemAdapter<Uri> createAdapter(List<Uri> items) {
        // The adapter gets whatever listener is held at the moment it is created.
        return new ImageGridAdapter(activity, selectionListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that does not implement SelectionListener leaves the field null, yet onItemClick
        // uses it without a check. Hosts must therefore implement it.
        if (activity instanceof SelectionListener) {
            selectionListener = (SelectionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        selectionListener = null;
    }

    @Override
    public void onItemClick(int position, Uri item) {
        // The row is updated from isSelected after the toggle rather than flipped, so a pick
        // refused at the limit stays unchecked.
        selectionListener.toggleSelection(item);

        // Looks up the row's view by the Uri used as its tag. A row that is not currently shown
        // gives null, and the instanceof test skips it.
        View view = getListView().findViewWithTag(item);

        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(selectionListener.isSelected(item));
        }
    }

    /**
     * The extension check ignores case. "index > 0" needs the dot at index 1 or later, so "a.jpg"
     * passes but ".jpg" does not.
     */
    private boolean isImageFile(File file) {
        String fileName = file.getName();
        int index = fileName.lastIndexOf('.');
        String ext;

        if (index > 0) {
            ext = fileName.substring(index + 1);

            if ("jpeg".equalsIgnoreCase(ext) || "jpg".equalsIgnoreCase(ext) || "gif".equalsIgnoreCase(ext)
                    || "bmp".equalsIgnoreCase(ext) || "png".equalsIgnoreCase(ext)) {
                return true;
            }
        }

        return false;
    }

    class ScanImagesTask extends AsyncTask<Void, Uri, Void> {

        private ScanImagesTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // An empty or null path skips the scan, and onPostExecute then leaves the list alone.
            if (!TextUtils.isEmpty(path)) {
                imageUris = listImages(new File(path));
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Uri... values) {
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (imageUris != null) {
                // Runs on the main thread, so the list is replaced only after the whole scan has
                // finished.
                replaceItems(imageUris);
            }
        }

        private List<Uri> listImages(File file) {
            List<Uri> imageUris = new ArrayList<Uri>();
            // listFiles returns null for an unreadable path or one that is not a folder, and that
            // case yields an empty list.
            File[] files = file.listFiles();

            if (files != null && files.length > 0) {
                for (File i : files) {
                    // Unreadable entries are skipped, whether they are files or folders.
                    if (!i.canRead()) {
                        continue;
                    }

                    if (i.isDirectory()) {
                        // Each subfolder's results go to the front. For files A then B in listing
                        // order, the result is [B, A], and a later subfolder's images come before
                        // both.
                        imageUris.addAll(0, listImages(i));
                    } else {
                        if (i.isFile() && isImageFile(i)) {
                            imageUris.add(0, Uri.fromFile(i));
                        }
                    }
                }
            }

            return imageUris;
        }
    }
}
