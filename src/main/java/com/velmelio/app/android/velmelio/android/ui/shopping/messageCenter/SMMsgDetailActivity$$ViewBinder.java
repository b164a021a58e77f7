/*
 * Connects the six view fields of the message-detail screen to their layout views. bind looks each
 * one up by resource id through the finder and casts it to the field's type, and unbind clears the
 * same fields so the activity stops holding those views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;

public class SMMsgDetailActivity$$ViewBinder<T extends SMMsgDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so binding fails if the layout lacks one of these ids instead of
     * leaving a null field. The quoted field names only feed the error text. The title id comes
     * from a different R class than the other five.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.statesText, "field 'statesText'");
        target.statesText = (TextView) finder.castView(view, R.id.statesText, "field 'statesText'");
        view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
        target.cancelTextView = (ImageView) finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
        view = finder.findRequiredView(source, R.id.msg_detail_recyler_view, "field 'msgDetailRecylerView'");
        target.msgDetailRecylerView = (RecyclerView) finder.castView(view, R.id.msg_detail_recyler_view, "field 'msgDetailRecylerView'");
        view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
        target.swipeRefresh = (VpSwipeRefreshLayout) finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.delete_chat, "field 'deleteChat'");
        target.deleteChat = (TextView) finder.castView(view, R.id.delete_chat, "field 'deleteChat'");
        view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, com.base.view.R.id.title, "field 'title'");
    }

    /**
     * Releases the six fields bound above by setting each one back to null.
     */
    @Override
    public void unbind(T target) {
        target.statesText = null;
        target.cancelTextView = null;
        target.msgDetailRecylerView = null;
        target.swipeRefresh = null;
        target.deleteChat = null;
        target.title = null;
    }
}
