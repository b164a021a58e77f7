/*
 * Fills the five view fields of a SMMineMsgDetailTransAdapter.ViewHolder by finding each view by
 * its resource id in the source and casting it to the field's type. unbind sets the same fields
 * back to null. bind must run before the holder's views are used.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMMineMsgDetailTransAdapter$ViewHolder$$ViewBinder<T extends SMMineMsgDetailTransAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming 'msgTransTime' if the layout lacks this id,
        // so a missing view shows up when the row is created rather than as a later null.
        view = finder.findRequiredView(source, R.id.msg_trans_time, "field 'msgTransTime'");
        // castView converts the found View to the field's declared type (TextView here) and
        // reports this field by name if the type does not match.
        target.msgTransTime = finder.castView(view, R.id.msg_trans_time, "field 'msgTransTime'");
        view = finder.findRequiredView(source, R.id.msg_trans_image, "field 'msgTransImage'");
        target.msgTransImage = finder.castView(view, R.id.msg_trans_image, "field 'msgTransImage'");
        view = finder.findRequiredView(source, R.id.msg_trans_title, "field 'msgTransTitle'");
        target.msgTransTitle = finder.castView(view, R.id.msg_trans_title, "field 'msgTransTitle'");
        view = finder.findRequiredView(source, R.id.msg_trans_into, "field 'msgTransInto'");
        target.msgTransInto = finder.castView(view, R.id.msg_trans_into, "field 'msgTransInto'");
        view = finder.findRequiredView(source, R.id.msg_trans_layout, "field 'msgTransLayout'");
        target.msgTransLayout = finder.castView(view, R.id.msg_trans_layout, "field 'msgTransLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to its views after they are no longer
        // needed.
        target.msgTransTime = null;
        target.msgTransImage = null;
        target.msgTransTitle = null;
        target.msgTransInto = null;
        target.msgTransLayout = null;
    }
}
