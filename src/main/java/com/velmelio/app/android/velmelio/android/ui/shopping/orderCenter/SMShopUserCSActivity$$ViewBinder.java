/*
 * Connects SMShopUserCSActivity's four view fields to views in its layout. bind looks each view up
 * by id and casts it to the field's type, and unbind clears the same four fields. bind must run
 * after the layout is set, because every lookup is required.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopUserCSActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopUserCSActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field from its description string when
        // the id is absent, so a layout missing any of these ids stops binding at that field.
        View view=finder.findRequiredView(source,R.id.imageView9,"field 'imageView9'") ;
        target.imageView9=finder.castView(view,R.id.imageView9,"field 'imageView9'");

         view=finder.findRequiredView(source,R.id.textView3,"field 'textView3'") ;
        target.textView3=finder.castView(view,R.id.textView3,"field 'textView3'");

         view=finder.findRequiredView(source,R.id.user_cs_recyler_view,"field 'userCsRecylerView'") ;
        target.userCsRecylerView=finder.castView(view,R.id.user_cs_recyler_view,"field 'userCsRecylerView'");

         view=finder.findRequiredView(source,R.id.no_order,"field 'noOrder'") ;
        target.noOrder=finder.castView(view,R.id.no_order,"field 'noOrder'");
    }

    @Override
    public void unbind(T target) {
        target.imageView9 = null;
        target.textView3 = null;
        target.userCsRecylerView = null;
        target.noOrder = null;
    }
}
