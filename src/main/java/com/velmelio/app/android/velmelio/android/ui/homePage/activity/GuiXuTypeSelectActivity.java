/*
 * Shows a letter-indexed list of types and returns the one the user picks to the calling activity.
 * Loading runs as two chained requests. initData asks HomePagerController for the type list.
 * onData sorts that reply into the shared list all and then requests the variety list. The second
 * reply adds a hot-varieties entry at index 0 and hands all to TypeAdapter. A list tap or a
 * hot-item click looks up the chosen entry in all by name. It then finishes with that entry's id
 * and name as the extras type_id and type_name. The side bar scrolls the list to the first row for
 * a touched letter.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.Logger;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.TypeAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TypeBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.sortlistview.PinyinComparator;
import com.velmelio.app.android.velmelio.android.ui.utilsview.sortlistview.SideBar;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuiXuTypeSelectActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.sureTextView)
    TextView sureTextView;
    @Bind(R.id.cancelTextView)
    TextView cancelTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.isroot)
    LinearLayout isroot;
    private TypeAdapter sortadapter;
    /**
     * Holds the entries from the type reply apart from all, so they can be sorted before being
     * appended.
     */
    List<TypeBean.DataBean> datads = new ArrayList<>();
    List<TypeBean.DataBean> listmodel = new ArrayList<>();
    /**
     * The list the adapter shows: the hot entry at index 0 once the variety reply arrives, then
     * the sorted types. List positions index straight into it.
     */
    List<TypeBean.DataBean> all = new ArrayList<>();

    /**
     * Result code sent by OnHotItemOnListener, unlike the RESULT_OK used by the other selection
     * paths.
     */
    private int resultCode = 1000;

    private List<HashMap<String, Object>> AL = new ArrayList<HashMap<String, Object>>();

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        // The views must be bound before any of them is used in the lines below.
        ButterKnife.bind(this);
        Log.e("输出结果", "onData: ddssssssssssssssssss");
        listview.setFocusable(false);
        sortadapter = new TypeAdapter(GuiXuTypeSelectActivity.this);
        listview.setAdapter(sortadapter);
        // The side bar writes the touched letter into the dialog text view.
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                try {
                    // Maps the letter's first character to an adapter row, and -1 means no row
                    // starts with it, so the list stays where it is. Any exception, such as from
                    // an empty letter string, is swallowed and nothing scrolls.
                    int position = sortadapter.getPositionForSelection(s.charAt(0));
                    if (position != -1) {
                        listview.setSelection(position);
                    }
                } catch (Exception ignored) {

                }
            }
        });

    }

    @Override
    public void onConnectStart() {
        super.onConnectStart();
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);

    }

    @Override
    protected void initEvent() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Position 0 holds the hot-varieties entry, so taps
                                                // on it are ignored here.
                                                if (position > 0) {
                                                    String variety_id = "";
                                                    String variety_name = "";
                                                    // Scans the whole of all and keeps the last entry
                                                    // whose name equals the tapped row's name. For
                                                    // example, if entries at indexes 2 and 5 share a
                                                    // name, a tap on either one returns the id at index
                                                    // 5.
                                                    for (TypeBean.DataBean datad :
                                                            all) {
                                                        if (datad.getName().equals(all.get(position).getName())) {
                                                            variety_id = datad.getId();
                                                            variety_name = datad.getName();
                                                        }
                                                    }
                                                    Logger.e("bean" + variety_id);
                                                    Intent mIntent = new Intent();
                                                    mIntent.putExtra("type_id", variety_id);
                                                    mIntent.putExtra("type_name", variety_name);
                                                    // RESULT_OK and the two extras go back to the
                                                    // caller's onActivityResult, and finish then closes
                                                    // the screen.
                                                    setResult(RESULT_OK, mIntent);
                                                    finish();
                                                }
                                            }
                                        }
        );
    }


    @Override
    protected void initData() {
        Log.e("输出结果", "onData: ddssssssssssssssssss");
        // Starts the loading chain; the reply arrives in onData with the getType flag.
        HomePagerController.getInstance().getType(GuiXuTypeSelectActivity.this);
        // Confirming only closes the screen and never sets a result, so the caller receives
        // RESULT_CANCELED.
        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_type_select;
    }


    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        Log.e("输出结果", "onData: dd" + flag);
        // Branches on the request flag; replies with any other flag are ignored.
        if (flag == HttpConfig.getType.getType()) {
            // Both lists are reset so that a repeated reply does not duplicate rows.
            all.clear();
            datads.clear();
            TypeBean typeBean = (TypeBean) result;
            List<TypeBean.DataBean> typeBeanData = typeBean.getData();
            // Points at the reply's own list; datads then takes its own copy of the elements for
            // sorting.
            listmodel = typeBeanData;
            datads.addAll(listmodel);
            for (int i = 0; i < all.size(); i++) {
                for (int j = 0; j < datads.size(); j++) {
                    if (all.get(i).getName().equals(datads.get(j).getName())) {
                        datads.remove(j);
                        break;
                    }
                }
            }
            // 根据a-z进行排序源数据
            Collections.sort(datads, new PinyinComparator());


            // The sorted types are appended before the variety request starts, so the hot entry is
            // always added in front of types already in place.
            all.addAll(datads);
            HomePagerController.getInstance().varietyList(GuiXuTypeSelectActivity.this);
        } else if (flag == HttpConfig.varietyList.getType()) {
            VarietyListBean typeBean = (VarietyListBean) result;
            int status = typeBean.getStatus();
            if (status == 1) {
                List<VarietyListBean.DataBean> typeBeanData = typeBean.getData();
                // Wraps the whole variety list in one synthetic entry at index 0, which shifts
                // every type down by one row. A status other than 1 leaves the adapter without
                // data.
                all.add(0, new TypeBean.DataBean("1", "", "热门品种", "", typeBeanData));
                // The adapter only receives all here, so nothing is shown until both replies have
                // arrived and the second has status 1.
                sortadapter.setRes(all);
            }
        }
    }

    /**
     * Returns a hot item picked from a map. The map must hold id and name keys, because calling
     * toString on a missing value throws NullPointerException.
     */
    public void resultHot(HashMap<String, Object> map) {
        Intent mIntent = new Intent();
        mIntent.putExtra("type_id", map.get("id").toString());
        mIntent.putExtra("type_name", map.get("name").toString());
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Click handler for a row index fixed at construction; that index must be valid in all when
     * the click happens.
     */
    class OnHotItemOnListener implements View.OnClickListener {
        int position;

        public OnHotItemOnListener(int pos) {
            super();
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            String variety_id = "";
            String variety_name = "";
            for (TypeBean.DataBean dataBean :
                    all) {
                // Uses the same last-match-by-name lookup as the list tap, but here position 0 is
                // not skipped.
                if (dataBean.getName().equals(all.get(position).getName())) {
                    variety_id = dataBean.getId();
                    variety_name = dataBean.getName();
                }
            }
            Logger.e("bean" + variety_id);
            Intent mIntent = new Intent();
            mIntent.putExtra("type_id", variety_id);
            mIntent.putExtra("type_name", variety_name);
            // Sends resultCode 1000 rather than RESULT_OK, so a caller that checks for RESULT_OK
            // will not accept this result.
            setResult(resultCode, mIntent);
            finish();
        }
    }

}
