/*
 * Connects the three view fields (back button, header and list) to views found by resource id when
 * the activity binds, and sets them back to null on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class QuestionDataTypeSelectActivity$$ViewBinder<T extends QuestionDataTypeSelectActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing id fails here and names the field, and castView then checks that the view has
		// the field's type.
		view = finder.findRequiredView(source, R.id.back, "field 'back'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		view = finder.findRequiredView(source, R.id.video_header, "field 'videoHeader'");
		target.videoHeader = finder.castView(view, R.id.video_header, "field 'videoHeader'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
	}

	@Override
	public void unbind(T target) {
		target.back = null;
		target.videoHeader = null;
		target.recyclerView = null;
	}


}
