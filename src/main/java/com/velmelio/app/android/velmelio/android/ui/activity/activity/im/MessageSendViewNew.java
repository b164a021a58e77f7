/*
 * Builds the chat input bar from one inflated layout and wires each control either to local state
 * or to the delegate. Typing and voice are two modes, switched by voiceMode. The "+" panel and the
 * emoji pager are exclusive: each one's button closes the other, and both close when the mode
 * flips. showSendOrMore runs from the text watcher, from the mode switch and at the end of the
 * constructor, and keeps exactly one of the send and "+" buttons visible. Every delegate call is
 * skipped while no delegate is set, so setDelegate must be called before taps reach the owner.
 */
package com.velmelio.app.android.velmelio.android.ui.activity.activity.im;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevio.gui.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The input bar of a chat: a switch between typing and holding a button to talk, the text field
 * with an emoji panel, a "+" panel to send a picture from the gallery or to shoot one, and a send
 * button. What the user does is passed to the delegate.
 */
public class MessageSendViewNew extends LinearLayout {
    private final EditText edit;
    private final Button voiceButton;
    private final TextView switchButton;
    private final TextView emojiButton;
    private final TextView moreButton;
    private final TextView sendButton;
    private final View morePanel;
    private final ViewPager emojiPager;
    /**
     * False at start, so the bar opens in typing mode; only the switch button flips it.
     */
    private boolean voiceMode;
    private MessageSendViewDelegate delegate;

    public MessageSendViewNew(Context context) {
        this(context, null);
    }

    public MessageSendViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this LinearLayout, so its views become children of this view
        // and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.core_message_send_view, this, true);
        edit = (EditText) findViewById(R.id.core_send_edit);
        voiceButton = (Button) findViewById(R.id.core_send_voice);
        switchButton = (TextView) findViewById(R.id.core_send_switch);
        emojiButton = (TextView) findViewById(R.id.core_send_emoji);
        moreButton = (TextView) findViewById(R.id.core_send_more);
        sendButton = (TextView) findViewById(R.id.core_send_button);
        morePanel = findViewById(R.id.core_send_more_panel);
        emojiPager = (ViewPager) findViewById(R.id.core_send_emoji_pager);

        switchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the mode closes both panels. showSendOrMore runs again because voice
                // mode hides the send button even when text is typed.
                voiceMode = !voiceMode;
                switchButton.setText(voiceMode ? "键盘" : "语音");
                voiceButton.setVisibility(voiceMode ? VISIBLE : GONE);
                edit.setVisibility(voiceMode ? GONE : VISIBLE);
                morePanel.setVisibility(GONE);
                emojiPager.setVisibility(GONE);
                showSendOrMore();
                if (delegate != null) {
                    delegate.touchSwitchButton();
                }
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiPager.setVisibility(GONE);
                morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                morePanel.setVisibility(GONE);
                emojiPager.setVisibility(emojiPager.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edit.getText().toString();
                // Trim only decides whether there is anything to send; the text itself goes out
                // untrimmed, so "  " sends nothing while " hi" sends " hi". Clearing the field
                // afterwards fires afterTextChanged, which swaps send back to "+".
                if (text.trim().length() > 0 && delegate != null) {
                    delegate.touchSendTextMessageButton(text);
                    edit.setText("");
                }
            }
        });
        findViewById(R.id.core_send_photo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.touchLibraryPhotoButton();
                }
            }
        });
        findViewById(R.id.core_send_camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.touchPickCameraPhotoButton();
                }
            }
        });
        voiceButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false here refuses the gesture, so with no delegate the label never
                // changes.
                if (delegate == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        voiceButton.setText("松开 结束");
                        delegate.touchDownAudioRecordButton(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        delegate.touchMoveAudioRecordButton(event);
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled like UP, so the label resets and the delegate hears the
                    // end of the press when a parent takes the gesture away.
                    case MotionEvent.ACTION_CANCEL:
                        voiceButton.setText("按住 说话");
                        delegate.touchUpAudioRecordButton(event);
                        break;
                }
                // Consuming every event keeps the Button's own press and click handling from
                // running.
                return true;
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSendOrMore();
            }
        });
        // The pager is set up first. The following showSendOrMore then shows "+" when the field
        // starts empty.
        initEmoji(context);
        showSendOrMore();
    }

    private void initEmoji(Context context) {
        final EmojiParser parser = EmojiParser.getInstance(context);
        HashMap<String, ArrayList<String>> emoMap = parser.getEmoMap();
        ArrayList<String> emojis = new ArrayList<>();
        // The five categories are joined in this fixed order into one list for a 7-column adapter.
        // Each category must be present in the map, because addAll fails on a null list.
        for (String category : new String[]{"people", "objects", "nature", "places", "symbols"}) {
            emojis.addAll(emoMap.get(category));
        }
        EmojiViewPageAdapter adapter = new EmojiViewPageAdapter(context, emojis, 7);
        adapter.setEmojiSelectDelegate(new EmojiViewPageAdapter.EmojiSelectedDelegate() {
            @Override
            public void clickPerEmoji(String emoji, boolean isDeleteButton) {
                if (isDeleteButton) {
                    int end = edit.getSelectionEnd();
                    if (end > 0) {
                        // Removes the character before the cursor, or two when that character is
                        // the low half of a surrogate pair, so an emoji outside the basic plane
                        // goes whole. With the cursor at 5 and a low surrogate at 4, start is 3.
                        // end > 0 skips both a cursor at the start and no cursor (-1).
                        int start = Character.isLowSurrogate(edit.getText().charAt(end - 1)) && end > 1 ? end - 2 : end - 1;
                        edit.getText().delete(start, end);
                    }
                } else if (!"-1".equals(emoji)) {
                    // Math.max inserts at position 0 when there is no cursor and getSelectionEnd
                    // gives -1. Cells valued "-1" insert nothing.
                    edit.getText().insert(Math.max(edit.getSelectionEnd(), 0), parser.convertUnicode(emoji));
                }
            }
        });
        emojiPager.setAdapter(adapter);
    }

    /**
     * With text typed the send button shows, otherwise the "+" button.
     */
    private void showSendOrMore() {
        // In voice mode hasText is false whatever the field holds, so "+" shows and send hides.
        boolean hasText = !voiceMode && edit.getText().length() > 0;
        sendButton.setVisibility(hasText ? VISIBLE : GONE);
        moreButton.setVisibility(hasText ? GONE : VISIBLE);
    }

    public void setDelegate(MessageSendViewDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Shows the emoji button, for chats that take emoji (it is hidden until then).
     */
    public void emojiBtnVisibility() {
        // Only shows the button; nothing in this class hides it again.
        emojiButton.setVisibility(VISIBLE);
    }

    /**
     * Closes the "+" panel of picture and video buttons.
     */
    public void VisiBilityAboutVideo() {
        morePanel.setVisibility(GONE);
    }

    public interface MessageSendViewDelegate {
        void touchSendTextMessageButton(String text);

        void touchSwitchButton();

        void touchLibraryPhotoButton();

        void touchPickCameraPhotoButton();

        /**
         * Calls arrive in touch order: one down, any number of moves, then one up for either
         * release or cancel, each with the raw event.
         */
        void touchDownAudioRecordButton(MotionEvent event);

        void touchMoveAudioRecordButton(MotionEvent event);

        void touchUpAudioRecordButton(MotionEvent event);
    }
}
