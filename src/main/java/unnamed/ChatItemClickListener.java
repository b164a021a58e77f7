/*
 * Acts on a tap according to the message type: type 2 plays its content as a sound URI, and type 3
 * opens ImagesActivity on that single picture. Other types, and messages with null content, do
 * nothing.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.entity.response.PrivateMessageList;
import com.telbevio.gui.ui.chat.ChatMainFragment;
import com.telbevio.gui.ui.pub.ImagesActivity;

import java.util.ArrayList;
import java.util.Collections;

/** A tap on a message: a voice clip plays, a picture opens full screen. */
public class ChatItemClickListener implements AdapterView.OnItemClickListener {

    private final ChatMainFragment fragment;

    public ChatItemClickListener(ChatMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PrivateMessageList message = ChatMainFragment.getAdapter(fragment).getItem(position);
        if (message.getContent() == null) return;
        if (message.getMessageType() == 2) {
            // MediaPlayer.create prepares the player synchronously and returns null when the URI
            // cannot be opened, hence the null check.
            MediaPlayer player = MediaPlayer.create(ChatMainFragment.getHostActivity(fragment), Uri.parse(message.getContent()));
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each tap creates its own player, and that player releases itself once
                        // playback completes.
                        mp.release();
                    }
                });
                player.start();
            }
        } else if (message.getMessageType() == 3) {
            // ImagesActivity gets a one-item list and that same URL as the picture to show first.
            fragment.startActivity(ImagesActivity.newIntent(ChatMainFragment.getHostActivity(fragment),
                    new ArrayList<>(Collections.singletonList(message.getContent())), message.getContent()));
        }
    }
}
