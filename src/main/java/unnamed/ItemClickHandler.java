package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.ui.news.NewsDetailFragment;
import com.telbevio.gui.ui.pub.ImagesActivity;

import java.util.ArrayList;

/** A tap on a picture of a news item shows its pictures, from the tapped one. */
public class ItemClickHandler implements AdapterView.OnItemClickListener {
    private final NewsDetailFragment host;

    public ItemClickHandler(NewsDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.startActivity(ImagesActivity.newIntent(host.activity, new ArrayList<>(host.imgUrls), host.imgUrls.get(position)));
    }
}
