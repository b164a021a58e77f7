package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.velmelio.app.android.velmelio.db.UserPreference;

/**
 * An H5 page from a banner that needs the login: the "Url" extra, with the user's token added, under the "title" extra. Opened from the
 * splash (whereInto 1), back goes on to the main screen.
 */
public class TokenWebViewActivity extends ArticleWebViewActivity {

    /** The page's address with token_id added to its query. */
    @Override
    protected String pageUrl() {
        String url = getIntent().getStringExtra("Url");
        return url + (url.contains("?") ? "&" : "?") + "token_id=" + UserPreference.getTOKEN();
    }
}
