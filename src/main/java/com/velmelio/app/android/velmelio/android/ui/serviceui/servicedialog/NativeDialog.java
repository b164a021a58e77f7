/*
 * Builds its content in code: one row for each map app found installed, a notice row if none is
 * found, then a cancel row. Tapping an app row builds that app's route link from the two Location
 * objects, opens it with ACTION_VIEW restricted to that app's package, and closes the dialog.
 * NAMES and PACKAGES are parallel arrays, and index i is also the case chosen in route.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.servicedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelio.app.android.velmelio.utils.android.Location;

/**
 * The route dialog of the provider map and detail screens: it offers the map apps installed on
 * the device and opens the chosen one with a route from the first place (null: where the device
 * is) to the second.
 */
public class NativeDialog extends Dialog {
    /**
     * Adding an app needs an entry at the same index in both arrays and a case in route; otherwise
     * that index falls to route's default link format.
     */
    private static final String[] NAMES = {"高德地图", "百度地图", "腾讯地图"};
    private static final String[] PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};

    Location start;
    Location end;

    public NativeDialog(Context context, Location start, Location end) {
        super(context);
        this.start = start;
        this.end = end;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择地图导航");
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(40, 20, 40, 20);
        // Skipped apps keep their original index, so route(app) still matches the right link
        // format.
        for (int i = 0; i < PACKAGES.length; i++) {
            if (!installed(PACKAGES[i])) {
                continue;
            }
            // Copied into a final local so the anonymous listener can capture it.
            final int app = i;
            TextView item = row(NAMES[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(route(app)));
                    // setPackage makes this app handle the link instead of another app that
                    // accepts the same scheme.
                    intent.setPackage(PACKAGES[app]);
                    getContext().startActivity(intent);
                    dismiss();
                }
            });
            list.addView(item);
        }
        // Only app rows exist at this point, because cancel is added afterwards, so zero children
        // means no app was found.
        if (list.getChildCount() == 0) {
            list.addView(row("未安装地图应用，请先安装高德、百度或腾讯地图"));
        }
        TextView cancel = row("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list.addView(cancel);
        setContentView(list);
    }

    private TextView row(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setPadding(0, 24, 0, 24);
        return row;
    }

    private boolean installed(String pack) {
        try {
            // Flag 0 asks for no extra details; the call is used only for whether
            // NameNotFoundException is thrown.
            getContext().getPackageManager().getPackageInfo(pack, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The map app's route link; without a start the app starts from where the device is. */
    private String route(int app) {
        // Used by the second and third formats. For example, end at latitude 30.5 and longitude
        // 114.3 gives "30.5,114.3". Names are URI-encoded because they may hold spaces or
        // non-ASCII text.
        String to = end.getLat() + "," + end.getLng();
        switch (app) {
            case 0:
                // Start parameters are added only when start is set; otherwise the app plans from
                // the device's position.
                return "amapuri://route/plan/?dev=0&t=0&dlat=" + end.getLat() + "&dlon=" + end.getLng() + "&dname=" + Uri.encode(end.getName())
                        + (start == null ? "" : "&slat=" + start.getLat() + "&slon=" + start.getLng() + "&sname=" + Uri.encode(start.getName()));
            case 1:
                // The link declares its coordinates as gcj02.
                return "baidumap://map/direction?coord_type=gcj02&mode=driving&destination=latlng:" + to + "|name:" + Uri.encode(end.getName())
                        + (start == null ? "" : "&origin=latlng:" + start.getLat() + "," + start.getLng() + "|name:" + Uri.encode(start.getName()));
            default:
                // Without a start, this format still sends a from label, a fixed text, instead of
                // coordinates.
                return "qqmap://map/routeplan?type=drive&tocoord=" + to + "&to=" + Uri.encode(end.getName())
                        + (start == null ? "&from=" + Uri.encode("我的位置") : "&fromcoord=" + start.getLat() + "," + start.getLng() + "&from=" + Uri.encode(start.getName()));
        }
    }
}
