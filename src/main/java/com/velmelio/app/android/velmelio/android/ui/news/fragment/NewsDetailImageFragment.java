// SKELETON(news): one image page of NewsArticleTwoDetailActivity's picture pager, argument "img" (image URL): shows the image full width.
package com.velmelio.app.android.velmelio.android.ui.news.fragment;

import android.support.v4.app.Fragment;

public class NewsDetailImageFragment extends Fragment {

}
