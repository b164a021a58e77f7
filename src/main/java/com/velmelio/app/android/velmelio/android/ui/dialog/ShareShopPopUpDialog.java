/*
 * Builds the share sheet as a Dialog without a title bar, docked to the bottom of the screen, full
 * width, with a transparent window, and fills it from the values given to the constructor. Each
 * target button closes the sheet and then reports its code to the listener if one was set; cancel
 * only closes it. The values live in fields rather than fragment arguments, so a copy that the
 * system re-creates through the empty constructor holds none of them.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbevio.gui.R;

/**
 * The share sheet: shows what is shared (picture, title, description) and lets the user send it
 * to a WeChat friend (OnClick(1)) or to WeChat moments (OnClick(2)). The sharing itself is done by
 * the listener. type and id say what is shared (see ShareUtils).
 */
@SuppressLint("ValidFragment")
public class ShareShopPopUpDialog extends DialogFragment {
    private Context context;
    private String description;
    private int type;
    private String id;
    private String title;
    private String imageUrl;
    private OnClickLintener onClickLintener;

    /**
     * Lets the fragment framework re-create the dialog. An instance made this way has null texts
     * and no listener, and onCreateDialog closes it when there is saved state.
     */
    public ShareShopPopUpDialog() {
    }

    @SuppressLint("ValidFragment")
    public ShareShopPopUpDialog(Context context, String description, int type, String id, String title, String imageUrl) {
        this.context = context;
        this.description = description;
        this.type = type;
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    /**
     * Optional: with no listener set, the share buttons only close the sheet.
     */
    public void listener(OnClickLintener onClickLintener) {
        this.onClickLintener = onClickLintener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dismiss(); // re-created after the screen turned: it holds neither what to share nor the listener
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.core_dialog_share, null);
        ((TextView) view.findViewById(R.id.core_share_title)).setText(title);
        ((TextView) view.findViewById(R.id.core_share_desc)).setText(description);
        ImageView image = (ImageView) view.findViewById(R.id.core_share_image);
        // A null or empty URL shows the launcher icon at once; Glide also falls back to that icon
        // when loading fails.
        if (imageUrl != null && imageUrl.length() > 0) {
            Glide.with(getActivity()).load(imageUrl).error(R.mipmap.ic_launcher).into(image);
        } else {
            image.setImageResource(R.mipmap.ic_launcher);
        }
        view.findViewById(R.id.core_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed first, and it closes even when no listener is set.
                dismiss();
                if (onClickLintener != null) {
                    onClickLintener.OnClick(1);
                }
            }
        });
        view.findViewById(R.id.core_share_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickLintener != null) {
                    onClickLintener.OnClick(2);
                }
            }
        });
        view.findViewById(R.id.core_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Set after setContentView. Bottom gravity plus MATCH_PARENT width makes a sheet along the
        // lower edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public interface OnClickLintener {
        /**
         * type 1: a WeChat friend; 2: WeChat moments.
         */
        void OnClick(int type);
    }
}
