/*
 * Lets the user pick a city from a list and returns it to the caller. initData requests the
 * cities, and onData rebuilds two parallel lists from the response: cities holds the records, and
 * names holds the text the ArrayAdapter shows. A tap returns that row's id and name with RESULT_OK
 * and closes the screen. The back button closes it without setting a result.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CityBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * City picker of the supply/demand filter, started for a result: lists the cities and gives the
 * chosen one back as "cityId" and "cityName".
 */
public class GuiXuCitySelectActivity extends BaseActivity {
    private ListView cityList;
    /**
     * Kept index-aligned with names: names[i] is the name of cities[i]. The click handler relies
     * on that to map a row position to a city.
     */
    private final List<CityBean.DataBean> cities = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_city_select;
    }

    @Override
    protected void initView() {
        cityList = (ListView) findViewById(R.id.hp_city_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        cityList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        HomePagerController.getInstance().getCity(this);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // receives no city.
                finish();
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The row position indexes cities directly, which works because both lists are
                // rebuilt together in onData.
                data.putExtra("cityId", cities.get(position).getId());
                data.putExtra("cityName", cities.get(position).getName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.getCity.getType()) {
            CityBean bean = (CityBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Both lists are cleared before refilling, so a repeated response replaces the
                // rows instead of duplicating them and the two lists stay aligned.
                cities.clear();
                names.clear();
                cities.addAll(bean.getData());
                for (CityBean.DataBean city : cities) {
                    names.add(city.getName());
                }
                adapter.notifyDataSetChanged();
            } else if (bean.getStatus() != 1) {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
