/*
 * Keeps at most one MediaPlayer alive in a shared instance and plays a URL asynchronously. play
 * releases any earlier player before preparing a new one, and the player starts once prepared. On
 * completion it is released and the caller's listener is told. isPlaying reports only whether a
 * player is held.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

import android.media.MediaPlayer;

import com.base.platform.utils.android.Logger;

/** Plays one voice message at a time. */
public class MediaPlayUtil {

    /**
     * Created lazily on the first call of getInstance, under the class lock.
     */
    private static MediaPlayUtil instance;

    private MediaPlayer player;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public static synchronized MediaPlayUtil getInstance() {
        if (instance == null) {
            instance = new MediaPlayUtil();
        }
        return instance;
    }

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void play(String url) {
        // Releasing the previous player first keeps to one clip at a time; the old clip then gets
        // no completion callback.
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clears the field only when it still holds this player, so a newer player is not
                // dropped.
                if (player == mp) {
                    player = null;
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
                // Released after the caller's listener has run, so the listener can still use mp.
                mp.release();
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            player.setDataSource(url);
            // isPlaying is already true while the clip prepares, before onPrepared starts it.
            player.prepareAsync();
        } catch (Exception e) {
            Logger.e("MediaPlayUtil: " + e);
            // On a bad URL the player is released at once and isPlaying turns false.
            stop();
        }
    }

    /** True from play until the clip ends or stop is called. */
    public boolean isPlaying() {
        return player != null;
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
