/*
 * Lists image files from the media store's external content as a grid of file Uris and toggles
 * their selection on tap. LoadImagesTask reads the media store on a background thread, stores the
 * result in a field and hands it to replaceItems in onPostExecute. Selection state lives in the
 * host's SelectionListener. The fragment only asks the listener to toggle an item, then copies the
 * listener's answer onto the tapped row's checkable view.
 */
package com.telbevio.gui.ui.pub;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageGridAdapter;
import unnamed.SelectionListener;
import unnamed.ItemAdapter;

/**
 * Lists the images on external storage. Which images are selected is kept by the host's
 * SelectionListener, not by this fragment.
 */
public class NewImageSelectFragment extends ItemListFragment<Uri> {
    /**
     * Cleared in onDetach, so it holds a value only between onAttach and onDetach, and only on a
     * host that implements SelectionListener.
     */
    private SelectionListener callback;
    /**
     * Written by the background task and read in onPostExecute; it holds every loaded Uri,
     * selected or not.
     */
    private List<Uri> selectedImages;

    public static NewImageSelectFragment newInstance() {
        return new NewImageSelectFragment();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_select;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new LoadImagesTask().execute();
    }

    @Override
    protected ItemAdapter<Uri> createAdapter(List<Uri> items) {
        // The adapter gets the callback as it stands when the adapter is created.
        return new ImageGridAdapter(activity, callback);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host that implements SelectionListener supplies the callback. Otherwise
        // callback stays null.
        if (activity instanceof SelectionListener) {
            callback = (SelectionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onItemClick(int position, Uri item) {
        callback.toggleSelection(item);

        // The row view is found by a tag equal to the Uri. Only a CompoundButton gets its checked
        // state updated, and the state is read back from the listener after the toggle.
        View view = getListView().findViewWithTag(item);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(callback.isSelected(item));
        }
    }


    private List<Uri> loadImageUris() {
        List<Uri> selectedImages = new ArrayList<>();
        // Find all image paths that are on the sdcard, newest first
        String[] path = {MediaStore.Images.Media.DATA};
        // Only the DATA column, the file path, is requested, with no selection filter and no sort
        // order.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path, null, null, null);
        // moveToLast returns false on an empty cursor, so an empty store gives an empty list.
        // Otherwise the loop reads rows backwards until moveToPrevious moves past the first row.
        if (cursor != null && cursor.moveToLast()) {
            do {
                String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Each path becomes a file-scheme Uri, and these Uris are the list items.
                selectedImages.add(Uri.fromFile(new File(imagePath)));
            } while (cursor.moveToPrevious());
        }
        if (cursor != null) {
            // The cursor is closed whenever the query returned one, including when it had no rows.
            cursor.close();
        }
        return selectedImages;
    }

    /**
     * load image
     */
    class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        private LoadImagesTask() {}

        @Override
        protected Void doInBackground(Void... params) {
            // load image uris from the media store
            selectedImages = loadImageUris();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (selectedImages != null) {
                // replaceItems is called only once the background step has stored a list.
                replaceItems(selectedImages);
            }
        }
    }

}
