package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

/**
 * The type of the info-window adapter field of the provider map screens, which nothing sets:
 * those screens are the map's info-window adapters themselves (getInfoWindow).
 */
public class InfoWinAdapter {

}
