// SKELETON(homepage): one page of the variety pager in GuixuHPActivity: arguments "data" (the whole VarietyListBean) and "tab" (0-based page); shows varieties tab*8 to tab*8+7 in a grid, a tap filters the supply lists by that variety. Not the same as GuiXuHpFragment (a supply list).
package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import android.support.v4.app.Fragment;

public class GuiXuHPTypeFragment extends Fragment {

}
