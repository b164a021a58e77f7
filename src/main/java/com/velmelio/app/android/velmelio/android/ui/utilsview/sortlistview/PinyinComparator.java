/*
 * Orders TypeBean.DataBean items by getNameFirst. The uppercased first character sorts letter
 * names before all others, and names in the same group fall back to String.compareTo on the
 * unchanged text.
 */
package com.velmelio.app.android.velmelio.android.ui.utilsview.sortlistview;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.TypeBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<TypeBean.DataBean> {
    @Override
    public int compare(TypeBean.DataBean lhs, TypeBean.DataBean rhs) {
        return sort(lhs, rhs);
    }


    // Names starting with A-Z come first; all others are placed after them.
    private int sort(TypeBean.DataBean lhs, TypeBean.DataBean rhs) {
        int lhs_ascii = lhs.getNameFirst().toUpperCase().charAt(0);
        int rhs_ascii = rhs.getNameFirst().toUpperCase().charAt(0);
        // 65 and 90 are 'A' and 'Z'. For example, "#" (35) against "A" returns 1, so "#" sorts
        // later. An empty name makes charAt(0) throw.
        if (lhs_ascii < 65 || lhs_ascii > 90)
            return (rhs_ascii < 65 || rhs_ascii > 90) ? lhs.getNameFirst().compareTo(rhs.getNameFirst()) : 1;
        else if (rhs_ascii < 65 || rhs_ascii > 90)
            return -1;
        else
            return lhs.getNameFirst().compareTo(rhs.getNameFirst());
    }
}
