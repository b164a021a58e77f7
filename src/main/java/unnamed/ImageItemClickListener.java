/*
 * Handles taps on the picture grid of the news and post publishing forms, working on the host's
 * picture list, adapter and picture limit, all captured when the listener is built. A tap on the
 * add cell opens the picker; a tap on any other cell removes that picture and refreshes the grid.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.ui.news.NewsAddActivity;
import com.telbevio.gui.ui.post.PostAddActivity;
import com.telbevio.gui.ui.pub.ImageSelectActivity;

import java.util.List;

/**
 * The picture grid of the news and post publishing forms: the "add" cell (Uri.EMPTY) opens the
 * picker for the pictures still allowed, another cell removes its picture.
 */
public class ImageItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity activity;
    private final List<Uri> uris;
    private final ItemAdapter adapter;
    private final int max;

    public ImageItemClickListener(NewsAddActivity host) {
        activity = NewsAddActivity.getActivity(host);
        uris = NewsAddActivity.getImageUris(host);
        adapter = NewsAddActivity.getImageAdapter(host);
        max = NewsAddActivity.MAX_IMAGES;
    }

    public ImageItemClickListener(PostAddActivity host) {
        activity = host;
        uris = host.imageUris;
        adapter = host.imageAdapter;
        max = PostAddActivity.MAX_IMAGE_COUNT;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Uri.EMPTY.equals(uris.get(position))) {
            // The list holds the add cell besides the pictures, so one is subtracted. With max 9
            // and four pictures plus the add cell, size is 5, so up to 9 - 4 = 5 more may be
            // picked; the result comes back to the activity under request code 10001.
            activity.startActivityForResult(ImageSelectActivity.newIntent(activity, max - (uris.size() - 1)), 10001);
            return;
        }
        uris.remove(position);
        // A full grid carries no add cell, so removing a picture brings it back at the end.
        if (!uris.contains(Uri.EMPTY)) uris.add(Uri.EMPTY);
        adapter.setItems(uris);
    }
}
