package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telbevio.gui.entity.response.NewsDetailsResponse;
import com.telbevio.gui.ui.news.NewsDetailFragment;

/** A tap on the video picture of a news item plays its video in a video player. */
public class VideoClickHandler implements View.OnClickListener {
    private final NewsDetailFragment host;
    private final NewsDetailsResponse response;

    public VideoClickHandler(NewsDetailFragment host, NewsDetailsResponse response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(response.getVideoUrl())) return;
        host.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(response.getVideoUrl()), "video/*"));
    }
}
