// SKELETON(providers): info-window adapter of the provider map (a field of ProviderNavigationActivity and ProviderAllNavigationActivity, never set): would give the marker's info view with the provider name and a navigate button opening NativeDialog; those activities are themselves AMap.InfoWindowAdapters.
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

public class InfoWinAdapter {

}
