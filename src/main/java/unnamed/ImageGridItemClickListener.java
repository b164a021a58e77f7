package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.ui.pub.ImageSelectActivity;
import com.telbevio.gui.ui.pub.ImagesActivity;
import com.telbevio.gui.ui.supply.SupplyDemandAddActivity;
import com.telbevio.gui.ui.supply.SupplyDemandDetailFragment;

import java.util.ArrayList;

/**
 * The picture grid of a supply/demand post. In the publishing form the "add" cell (Uri.EMPTY)
 * opens the picker for the pictures still allowed, and another cell removes its picture; in the
 * post's details a tap shows the pictures.
 */
public class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    private SupplyDemandAddActivity form;
    private SupplyDemandDetailFragment details;

    public ImageGridItemClickListener(SupplyDemandAddActivity host) {
        form = host;
    }

    public ImageGridItemClickListener(SupplyDemandDetailFragment host) {
        details = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (details != null) {
            details.startActivity(ImagesActivity.newIntent(details.activity, new ArrayList<>(details.imageUrls), details.imageUrls.get(position)));
        } else if (Uri.EMPTY.equals(form.images.get(position))) {
            form.startActivityForResult(ImageSelectActivity.newIntent(form, SupplyDemandAddActivity.maxImageCount - (form.images.size() - 1)), 10001);
        } else {
            form.images.remove(position);
            if (!form.images.contains(Uri.EMPTY)) form.images.add(Uri.EMPTY);
            form.imageAdapter.setItems(form.images);
        }
    }
}
