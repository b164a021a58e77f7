/*
 * Lets the user pick a province, city and district from one list, one level at a time, fed by
 * CityDataSource. level is the depth shown (0 province, 1 city, 2 district). loadCities fills the
 * list with the children of a parent code and checks the current choice, updateSelection stores a
 * choice at the current level and clears deeper ones, and refreshNav rebuilds the breadcrumb row.
 * The starting choice comes from intent extras, Back climbs one level, and the listener classes
 * drive the rest through the static accessors.
 */
package com.telbevio.gui.ui.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.Cities;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityDataSource;
import unnamed.OnAreaItemClickListener;
import unnamed.OnProvinceNavClickListener;
import unnamed.OnCityNavClickListener;
import unnamed.OnDistrictNavClickListener;

/**
 * 服务地区选择
 */
public class ServiceAreaSelectActivity extends BaseActivity {
    private CityDataSource dataSource;
    /**
     * 0 shows provinces, 1 cities, 2 districts.
     */
    private int level;
    /**
     * Backing list of the ArrayAdapter; loadCities refills this same instance in place.
     */
    private List<String> names;
    private ListView listView;
    /**
     * Children from the last loadCities call, in the same order as names; listeners read it
     * through getCities.
     */
    private ArrayList<Cities> cities;
    private BaseAdapter adapter;
    private LinearLayout navLayout;
    private String province;
    private String city;
    private String district;
    /**
     * Codes pair with the names above, one per level.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;

    // Accessors used by the listener classes
    public static int setLevel(ServiceAreaSelectActivity activity, int level) {
        activity.level = level;
        return level;
    }

    public static ArrayList getCities(ServiceAreaSelectActivity activity) {
        return activity.cities;
    }

    public static void selectArea(ServiceAreaSelectActivity activity, String name, String code) {
        activity.updateSelection(name, code);
    }

    /**
     * Post-increment: returns the old level, so from 0 it returns 0 and leaves level at 1.
     */
    public static int incrementLevel(ServiceAreaSelectActivity activity) {
        return activity.level++;
    }

    public static void showCities(ServiceAreaSelectActivity activity, String parentCode, String code) {
        activity.loadCities(parentCode, code);
    }

    public static String getDistrict(ServiceAreaSelectActivity activity) {
        return activity.district;
    }

    public static String getCity(ServiceAreaSelectActivity activity) {
        return activity.city;
    }

    public static String getProvince(ServiceAreaSelectActivity activity) {
        return activity.province;
    }

    public static String getDistrictCode(ServiceAreaSelectActivity activity) {
        return activity.districtCode;
    }

    public static String getCityCode(ServiceAreaSelectActivity activity) {
        return activity.cityCode;
    }

    public static String getProvinceCode(ServiceAreaSelectActivity activity) {
        return activity.provinceCode;
    }

    public static Activity getHostActivity(ServiceAreaSelectActivity activity) {
        return activity.activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.area_select_layout;
    }

    @Override
    protected void initViews() {
        initActivity();
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new OnAreaItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Level 0 leaves the screen; levels 1 and 2 go up one level, reload that list with the
        // parent's choice checked and reapply that choice, which clears the deeper levels.
        switch (level) {
            case 0:
                super.onBackPressed();
                break;
            case 1:
                level = 0;
                loadCities("0", provinceCode);
                updateSelection(province, provinceCode);
                break;
            case 2:
                level = 1;
                loadCities(provinceCode, cityCode);
                updateSelection(city, cityCode);
                break;
        }
    }

    private void initActivity() {
        dataSource = new CityDataSource(activity);
        names = new ArrayList<>();
        Intent intent = getIntent();
        // An extra may be absent and come back null; TextUtils.isEmpty treats null as empty.
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        district = intent.getStringExtra("district");
        provinceCode = intent.getStringExtra("provinceCode");
        cityCode = intent.getStringExtra("cityCode");
        districtCode = intent.getStringExtra("districtCode");

        navLayout = (LinearLayout) viewFinder.find(R.id.ly_area_nav);
        listView = (ListView) viewFinder.find(R.id.lv_);
        listView.setAdapter(adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_list_item_single_choice, names));

        // The deepest non-empty name sets the start level. Example: province and city given but no
        // district gives level 1 and the cities under provinceCode, with cityCode checked.
        if (!TextUtils.isEmpty(district)) {
            level = 2;
            loadCities(cityCode, districtCode);
        } else if (!TextUtils.isEmpty(city)) {
            level = 1;
            loadCities(provinceCode, cityCode);
        } else if (!TextUtils.isEmpty(province)) {
            level = 0;
            loadCities("0", provinceCode);
        } else {
            // No preset: starts at the provinces with a fixed default province whose code is "1".
            level = 0;
            province = "北京市";
            provinceCode = "1";
            loadCities("0", "1");
        }
        // Run after level is set, since the breadcrumb depth follows level.
        refreshNav();
        initData();
    }

    /**
     * Lists the children of parentCode and checks the child whose code equals code.
     */
    private void loadCities(String parentCode, String code) {
        cities = dataSource.getChildren(parentCode);
        // With no children, the rows already shown stay on screen.
        if (cities != null && !cities.isEmpty()) {
            names.clear();
            int selectedIndex = 0;
            int index = 0;
            for (Cities item : cities) {
                // If no child matches, row 0 is checked; if several match, the last one wins.
                if (code.equals(item.getsCode())) {
                    selectedIndex = index;
                }
                names.add(item.getsName());
                index++;
            }
            adapter.notifyDataSetChanged();
            listView.setItemChecked(selectedIndex, true);
            // Scrolls so the checked row is visible.
            listView.setSelection(selectedIndex);
        }
    }

    /**
     * Stores the choice at the current level and clears every deeper level, then redraws the
     * breadcrumb.
     */
    private void updateSelection(String name, String code) {
        switch (level) {
            case 0:
                province = name;
                provinceCode = code;
                city = "";
                cityCode = "";
                district = "";
                districtCode = "";
                break;
            case 1:
                city = name;
                cityCode = code;
                district = "";
                districtCode = "";
                break;
            case 2:
                district = name;
                districtCode = code;
                break;
        }
        refreshNav();
    }

    private void refreshNav() {
        // Cleared first so repeated calls don't stack labels.
        navLayout.removeAllViews();
        // Cases fall through so the path is built from the deepest level up
        switch (level) {
            case 2:
                navLayout.addView(createDistrictView());
                // Each insert at index 0 puts the view at the front. Trace for level 2:
                // [district], [arrow, district], [city, arrow, district], [arrow, city, arrow,
                // district], [province, arrow, city, arrow, district].
                navLayout.addView(createArrowView(), 0);
            case 1:
                navLayout.addView(createCityView(), 0);
                navLayout.addView(createArrowView(), 0);
            case 0:
                navLayout.addView(createProvinceView(), 0);
        }
    }

    private View createProvinceView() {
        // Each label is inflated fresh with no parent, then added by refreshNav.
        TextView tv = (TextView) View.inflate(activity, R.layout.address_text_nav_layout, null);
        tv.setText(province);
        tv.setOnClickListener(new OnProvinceNavClickListener(this));
        return tv;
    }

    private View createCityView() {
        TextView tv = (TextView) View.inflate(activity, R.layout.address_text_nav_layout, null);
        tv.setText(city);
        tv.setOnClickListener(new OnCityNavClickListener(this));
        return tv;
    }

    private View createDistrictView() {
        TextView tv = (TextView) View.inflate(activity, R.layout.address_text_nav_layout, null);
        tv.setText(district);
        tv.setOnClickListener(new OnDistrictNavClickListener(this));
        return tv;
    }

    private View createArrowView() {
        return View.inflate(activity, R.layout.address_arrow_nav_layout, null);
    }
}
