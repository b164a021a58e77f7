// SKELETON(courses): plain web page opened from banners, mall tiles and official messages: extras "URL" (the address) and "title"; shows the title and loads URL in a WebView, back closes.
package com.velmelio.app.android.velmelio.android.ui.serviceui;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class SGUHWebViewActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
