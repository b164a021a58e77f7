/*
 * Bottom-anchored dialog offering five choices; tapping one sends a numeric code to an SgListener
 * and closes the dialog, while the delete image closes it without sending anything. onCreateDialog
 * inflates hp_dialog, binds the annotated fields through ButterKnife and attaches the click
 * handlers, and onDestroyView unbinds them again. The listener comes from setSgListener or, when
 * none was set, from a hosting activity that implements SgListener.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * 首页底部弹窗
 */
@SuppressLint("ValidFragment")
public class HomePagerDialogFragment extends DialogFragment {

    @Bind(R.id.gongqiu_popup)
    LinearLayout gongqiuPopup;
    @Bind(R.id.tiezi_popup)
    LinearLayout tieziPopup;
    @Bind(R.id.hosipit_popup)
    LinearLayout hosipitPopup;
    @Bind(R.id.provider_popup)
    LinearLayout providerPopup;
    @Bind(R.id.trend_popup)
    LinearLayout trendPopup;
    @Bind(R.id.delete)
    ImageView delete;

    private Context context;

    /**
     * DialogFragment needs this public no-argument constructor so the system can re-create the
     * fragment; such an instance has no context and depends on the activity check in
     * onCreateDialog for its listener.
     */
    public HomePagerDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public HomePagerDialogFragment(Context context) {
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // By the time onCreateView runs the dialog already exists, so its window can be adjusted
        // here; -1 is the value of MATCH_PARENT, so the window fills the width and height with its
        // content pinned to the bottom.
        WindowManager.LayoutParams localLayoutParams = getDialog().getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.BOTTOM;
        localLayoutParams.width = -1;
        localLayoutParams.height = -1;
        // The default Fragment implementation returns no view, so the dialog keeps the layout set
        // on it in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-created by the system (e.g. after a rotation), the dialog answers its activity.
        if (sgListener == null && getActivity() instanceof SgListener) {
            sgListener = (SgListener) getActivity();
        }
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
        View view = View.inflate(getActivity(), R.layout.hp_dialog, null);
        // Binding has to come before the setOnClickListener calls below, because it is what fills
        // gongqiuPopup and the other fields.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        //求购
        gongqiuPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item codes follow the handler order, 0 through 4. setSgListener must
                // have been called first.
                sgListener.homePagerClick(0);
                dismiss();
            }
        });
        //帖子
        tieziPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgListener.homePagerClick(1);
                dismiss();
            }
        });
        //医院
        hosipitPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgListener.homePagerClick(2);
                dismiss();
            }
        });
        //供应
        providerPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgListener.homePagerClick(3);
                dismiss();
            }
        });
        //趋势
        trendPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgListener.homePagerClick(4);
                dismiss();
            }
        });
        //取消
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the listener gets no code for this choice.
                dismiss();
            }
        });
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; the next onCreateDialog binds them again.
        ButterKnife.unbind(this);
    }


    public void setSgListener(SgListener sgListener) {
        this.sgListener = sgListener;

    }

    HomePagerDialogFragment.SgListener sgListener;

    public interface SgListener {
        void homePagerClick(int type);
    }

}
