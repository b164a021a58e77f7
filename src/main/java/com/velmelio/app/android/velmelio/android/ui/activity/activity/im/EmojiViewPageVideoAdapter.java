package com.velmelio.app.android.velmelio.android.ui.activity.activity.im;

import android.content.Context;

import java.util.ArrayList;

/**
 * The emoji pages of the course comment box, whose action cell sends the comment.
 */
public class EmojiViewPageVideoAdapter extends EmojiViewPageAdapter {

    public EmojiViewPageVideoAdapter(Context context, ArrayList<String> emojis, int columns) {
        super(context, emojis, columns);
    }

    @Override
    protected String actionText() {
        return "发送";
    }
}
