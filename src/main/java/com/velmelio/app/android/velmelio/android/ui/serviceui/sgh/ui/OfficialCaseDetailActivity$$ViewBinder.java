/*
 * Connects the activity's nine view fields to views found by resource id, and clears them again.
 * bind looks up each view from the given source and casts it to the field's type, and unbind sets
 * the same nine fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class OfficialCaseDetailActivity$$ViewBinder<T extends OfficialCaseDetailActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails at bind time if the layout has no view with this id, and the
		// quoted field name is used in that failure message.
		view = finder.findRequiredView(source, R.id.back, "field 'back'");
		// castView casts the found view to the field's declared type (ImageView here), so a view
		// of another type in the layout fails here and names this field.
		target.back = finder.castView(view, R.id.back, "field 'back'");
		view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
		target.webView = finder.castView(view, R.id.webView, "field 'webView'");
		view = finder.findRequiredView(source, R.id.user_collect, "field 'userCollect'");
		target.userCollect = finder.castView(view, R.id.user_collect, "field 'userCollect'");
		view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
		target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
		view = finder.findRequiredView(source, R.id.user_collect_tv, "field 'userCollectTv'");
		target.userCollectTv = finder.castView(view, R.id.user_collect_tv, "field 'userCollectTv'");
		view = finder.findRequiredView(source, R.id.user_vip_tv, "field 'userVipTv'");
		target.userVipTv = finder.castView(view, R.id.user_vip_tv, "field 'userVipTv'");
		view = finder.findRequiredView(source, R.id.img, "field 'img'");
		target.img = finder.castView(view, R.id.img, "field 'img'");
		view = finder.findRequiredView(source, R.id.go_open_vip, "field 'goOpenVip'");
		target.goOpenVip = finder.castView(view, R.id.go_open_vip, "field 'goOpenVip'");
		view = finder.findRequiredView(source, R.id.not_vip_layout, "field 'notVipLayout'");
		target.notVipLayout = finder.castView(view, R.id.not_vip_layout, "field 'notVipLayout'");
	}

	@Override
	public void unbind(T target) {
		// Dropping every view reference lets the view tree be collected even if the activity
		// object is kept; any use of these fields after unbind sees null.
		target.back = null;
		target.webView = null;
		target.userCollect = null;
		target.shareView = null;
		target.userCollectTv = null;
		target.userVipTv = null;
		target.img = null;
		target.goOpenVip = null;
		target.notVipLayout = null;
	}


}
