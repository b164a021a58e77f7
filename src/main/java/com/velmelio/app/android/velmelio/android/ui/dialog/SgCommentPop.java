/*
 * Holds one PopupWindow, built by initPopup and shown by showPop at the bottom of the activity's
 * window with the keyboard forced open. setData stores the id of the item being commented on. The
 * send button reads it at tap time, so it can change between shows. initPopup must run before
 * showPop, which does nothing until then. The listener must be set before send is tapped.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.telbevio.gui.R;

/**
 * The comment box at the bottom of the screen: a text field and a send button. Send hands the
 * text and the id of what is commented on to the listener.
 */
public class SgCommentPop {
    private PopupWindow popupWindow;
    private Context context;
    private EditText edit;
    private String id;
    private SgRepalyListener sgRepalyListener;

    public SgCommentPop(Context context) {
        this.context = context;
    }

    public void initPopup() {
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.core_pop_reply, null);
        edit = (EditText) view.findViewById(R.id.core_reply_edit);
        edit.setHint("写评论...");
        Button send = (Button) view.findViewById(R.id.core_reply_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input shows a toast and keeps the popup open. Otherwise
                // the trimmed text is passed with the current id and the popup closes.
                String content = edit.getText().toString().trim();
                if (content.length() == 0) {
                    Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                sgRepalyListener.commentClick(content, id);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        // Focusable lets the EditText take keyboard input. With a background set, touches outside
        // close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Opens the keyboard together with the popup and resizes so the box stays above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setData(String id) {
        this.id = id;
    }

    public void showPop() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // The context must be an Activity, since its decor view anchors the popup.
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            edit.requestFocus();
        }
    }

    public void setSgRepalyListener(SgRepalyListener sgRepalyListener) {
        this.sgRepalyListener = sgRepalyListener;
    }

    public interface SgRepalyListener {
        void commentClick(String content, String replyId);
    }
}
