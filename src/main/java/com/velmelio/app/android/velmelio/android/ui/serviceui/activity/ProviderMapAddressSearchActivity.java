/*
 * Searches points of interest by keyword with the AMap PoiSearch service inside one city and lists
 * them so one can be chosen. Each nonempty text change clears the list and searches page 0.
 * Scrolling to the end of the list requests the next page of the same keyword while haveMore is
 * true. onPoiSearched appends each page to poiItems, the list the adapter shows, and ignores
 * replies for any query but the latest. startResult sends the chosen PoiItem back to the caller
 * and closes the screen.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.platform.utils.android.Logger;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderMapPoiAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProviderMapAddressSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @Bind(R.id.search_edit)
    EditText searchEdit;
    @Bind(R.id.cancle)
    TextView cancle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the latest query; onPoiSearched compares each reply against it to discard replies from
     * earlier searches.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    //搜索结果实体类
    private PoiResult poiResult;
    //搜索类型
    private String deepType = "";
    //定位所在城市
    private String city = "佛山";
    //搜索返回数据集合
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Holds the same poiItems list, so later pages are appended in place and only need
     * notifyDataSetChanged.
     */
    private ProviderMapPoiAdapter providerMapPoiAdapter;
    //请求页数
        int addressPage = 0;
    /**
     * Gates load-more and is set back to true for each new keyword; addressPage is the zero-based
     * page of the current keyword, reset to 0 per keyword and raised by one per load-more.
     */
    private boolean haveMore = true;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The city used as the search region is replaced by the "city" intent extra only when that
        // extra is non-empty.
        if (!StringTools.isNullOrEmpty(getIntent().getStringExtra("city"))) {
            city = getIntent().getStringExtra("city");
        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field to empty starts no search and leaves the previous results
                // shown.
                if (s.length() > 0) {
                    haveMore = true;
                    addressPage = 0;
                    // The old keyword's rows are dropped before page 0 is requested, so the new
                    // results are not appended after them.
                    poiItems.clear();
                    if (providerMapPoiAdapter != null)
                        providerMapPoiAdapter.notifyDataSetChanged();
                    doSearchQuery(s.toString());
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        final LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // For example, after page 0 is shown, reaching the end raises addressPage to 1 and
                // repeats the search for the current text as page 1.
                if (haveMore) {
                    addressPage++;
                    doSearchQuery(searchEdit.getText().toString());
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_proider_map_search;
    }

    @Override
    public void onData(Serializable serializableData, int type, boolean isSuccess, Object bean, Map<String, Object> otherData) {

    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        Log.e("to", "doSearchQuery: " + keyWord);
        query = new PoiSearch.Query(keyWord, "", city);
        //第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(addressPage);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        Log.e("to", "onPoiSearched: " + rCode);
        // Codes 1000 and 0 are treated as success; 27 and 32 are logged as network and key errors,
        // and any other code is logged with its value.
        if (rCode == 1000 || rCode == 0) {//搜索成功回调
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    Log.e("to", "onPoiSearchedsss: " + poiResult.getPois().size());
                    List<PoiItem> poiItemss = poiResult.getPois();// 取得当前页的poiitem数据，页数从数字0开始
                    poiItems.addAll(poiItemss);
                    // The adapter is created only for a nonempty page 0; later pages, or an empty
                    // page 0 when an adapter already exists, just refresh it. With no adapter and
                    // an empty page 0, nothing is shown.
                    if (poiItems != null && poiItems.size() > 0 && addressPage == 0) {
                        providerMapPoiAdapter = new ProviderMapPoiAdapter(this, poiItems);
                        recyclerView.setAdapter(providerMapPoiAdapter);
                    } else if (providerMapPoiAdapter != null) {
                        providerMapPoiAdapter.notifyDataSetChanged();
                    }
                } else {
                    Logger.d("无结果");
                }
            } else {
                Logger.e("无结果");
            }

        } else if (rCode == 27) {
            Logger.e("error_network");
        } else if (rCode == 32) {
            Logger.e("error_key");
        } else {
            Logger.e("error_other：" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Returns the chosen item under the "poiItem" extra with RESULT_OK and closes the screen.
     */
    public void startResult(PoiItem poiItem) {
        Intent intent = new Intent();
        intent.putExtra("poiItem", poiItem);
        setResult(RESULT_OK, intent);
        finish();
    }
}
