package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.ui.news.PostDetailFragment;
import com.telbevio.gui.ui.pub.ImagesActivity;

import java.util.ArrayList;

/** A tap on a picture of a post shows its pictures, from the tapped one. */
public class PostDetailItemClickListener implements AdapterView.OnItemClickListener {
    private final PostDetailFragment host;

    public PostDetailItemClickListener(PostDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.startActivity(ImagesActivity.newIntent(host.activity, new ArrayList<>(host.imageUrls), host.imageUrls.get(position)));
    }
}
