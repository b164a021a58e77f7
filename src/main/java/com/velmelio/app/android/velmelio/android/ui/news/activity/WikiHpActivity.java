/*
 * Runs the wiki search start screen: a box for typed keywords, a row of hot entries loaded from
 * the server, and a row of up to ten past searches kept in a local SQLite table. initView binds
 * the views, asks OtherController for the hot entries and draws the history; results arrive later
 * through onData, which tells them apart by the request flag. Every search, typed or tapped on a
 * tag, first stores the word in searchKeyWord and then requests wikiEntryitem. That answer opens
 * either the entry's detail page or, when no single entry matched, a results screen for the word.
 * Typed searches are also saved to history without duplicates.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.news.model.WikiHotEntryBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.WikiItemBean;
import com.velmelio.app.android.velmelio.android.ui.news.sql.WikiRecordsSQLiteOpenHelper;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 百科历史记录
 */

public class WikiHpActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.clean_img)
    ImageView cleanImg;
    @Bind(R.id.search_sure)
    TextView searchSure;
    @Bind(R.id.hot_search_ll)
    LinearLayout hotSearchLl;
    @Bind(R.id.hot_search_wwv)
    WordWrapView hotSearchWwv;
    @Bind(R.id.history_search_ll)
    LinearLayout historySearchLl;
    @Bind(R.id.history_search_wwv)
    WordWrapView historySearchWwv;

    /**
     * Opens the database that holds the wikiRecords table; it is created in initView, so queryData
     * and insertData must not run before that.
     */
    private WikiRecordsSQLiteOpenHelper helper;
    private SQLiteDatabase db;
    /**
     * Rows of the shown history as id/name maps, rebuilt by queryData; its size is what caps the
     * history at ten.
     */
    ArrayList<HashMap<String, String>> AL = new ArrayList<>();

    private Dialog runDialog;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        OtherController.getInstance().wikiEntryLoad(WikiHpActivity.this);
        back.setOnClickListener(this);
        cleanImg.setOnClickListener(this);
        searchSure.setOnClickListener(this);

        // Progress dialog shown only for typed searches and dismissed when the wikiEntryitem
        // answer arrives.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在搜索...", 1);

        helper = new WikiRecordsSQLiteOpenHelper(this);
        // An empty filter becomes the pattern %%, which matches every saved name, so the whole
        // history is shown.
        queryData("");
    }

    @Override
    protected void initEvent() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while there is text to clear; losing focus also
                // hides it (see below).
                if (s.length() > 0) {
                    cleanImg.setVisibility(View.VISIBLE);
                }else {
                    cleanImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    cleanImg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wiki_activity_hp;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // One callback serves both requests; flag tells which answer this is and therefore which
        // bean type result can be cast to.
        if (flag == HttpConfig.wikiEntryLoad.getType()) {
            final WikiHotEntryBean entryBean = (WikiHotEntryBean) result;
            if (entryBean.getStatus() == 1) {
                final List<String> data = entryBean.getData();//百科热点
                // An empty hot list hides the whole hot section rather than leaving an empty
                // heading.
                if (data.size() > 0) {
                    hotSearchLl.setVisibility(View.VISIBLE);
                    hotSearchWwv.setVisibility(View.VISIBLE);
                    for (int i = 0 ; i < data.size();i++) {
                        View view = LinearLayout.inflate(this, R.layout.wwv_item_add, null);
                        TextView tv1 = (TextView) view.findViewById(R.id.search_history_tv);
                        tv1.setText(data.get(i));
                        // The click listener needs a final copy of the loop index, so that each
                        // tag searches its own entry.
                        final int finalI = i;
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored before the request so that, if the answer holds no entry,
                                // the results screen opens with this same word.
                                searchKeyWord = data.get(finalI);
                                OtherController.getInstance().wikiEntryitem(WikiHpActivity.this, data.get(finalI));
                            }
                        });
                        hotSearchWwv.addView(view);

                    }
                }else {
                    hotSearchLl.setVisibility(View.GONE);
                    hotSearchWwv.setVisibility(View.GONE);
                }

            }else {
                Toast.makeText(this, entryBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.wikiEntryitem.getType()) {
            // Dismissed before status is checked, so the dialog also closes when the search fails.
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            WikiItemBean bean = (WikiItemBean) result;
            if (bean.getStatus() == 1) {

                // Status 1 with no data means there is no exact entry for the word, so a full
                // search for searchKeyWord is opened instead.
                if (bean.getData() == null) {
                    IntentTools.startWikiSearch(this, searchKeyWord);
                }else {
                    IntentTools.startWikiDetail(this, bean.getData().getId(), bean.getData().getName());
                }
            }else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.clean_img:
                editText.setText("");
                break;
            case R.id.search_sure:
                String tempName = editText.getText().toString();
                if (StringTools.isNullOrEmpty(tempName)) {
                    Toast.makeText(this, "搜索不能为空！", Toast.LENGTH_SHORT).show();
                }else {
                    if (runDialog != null) {
                        runDialog.show();
                    }
                    // A new word is saved with the highest id and so shows first after the redraw
                    // below; a repeated word is not saved again and keeps its old place.
                    insertData(tempName);
                    queryData("");
                    searchKeyWord = tempName;
                    OtherController.getInstance().wikiEntryitem(this, tempName);
                }
                break;
        }
    }
    /**
     * Keyword of the latest search request, read in onData when the answer has no entry.
     */
    String searchKeyWord;
    /**
     * Fills the history row with rows whose name contains tempName, newest id first. Example: with
     * 15 saved rows, moveToFirst adds the first one and the loop adds rows until AL reaches 10, so
     * the five oldest are not shown.
     */
    private void queryData (String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from wikiRecords where name like ? order by id desc ",
                new String[] { "%" + tempName + "%" });//模糊查询数据库中我们输入的信息
        if (cursor.moveToFirst()) {
            historySearchLl.setVisibility(View.VISIBLE);
            historySearchWwv.setVisibility(View.VISIBLE);
            // Old tags are removed and AL is cleared before refilling, so repeated calls do not
            // stack duplicate tags.
            historySearchWwv.removeAllViews();
            AL.clear();
            cursorInit(cursor);
            while (cursor.moveToNext()) {
                cursorInit(cursor);
                if (AL.size() >= 10) {//查询数据并且逐条显示,最多10条数据
                    break;
                }
            }
        }else {
            historySearchLl.setVisibility(View.GONE);
            historySearchWwv.setVisibility(View.GONE);
        }
        cursor.close();
    }

    /**
     * Reads the cursor's current row, records it in AL and adds a tag for it. Tapping the tag
     * searches that name again without saving it a second time.
     */
    private void cursorInit(Cursor cursor) {
        HashMap<String, String> HM = new HashMap<>();
        String id = cursor.getString(cursor.getColumnIndex("_id"));//取出id
        final String name = cursor.getString(cursor.getColumnIndex("name"));//取出name
        HM.put("id", id);
        HM.put("name", name);//添加到hashMap里面
        AL.add(HM);//添加到Arraylist里面
        View view = LinearLayout.inflate(this, R.layout.wwv_item_add, null);
        TextView tv1 = (TextView) view.findViewById(R.id.search_history_tv);
        tv1.setText(name);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyWord = name;
                OtherController.getInstance().wikiEntryitem(WikiHpActivity.this, name);
            }
        });
        historySearchWwv.addView(view);
    }

    private void insertData(String tempName) {//将name插入数据库中
        // The exact-match check keeps each name only once in the table.
        if (!hasData(tempName)) {
            db = helper.getWritableDatabase();
            db.execSQL("insert into wikiRecords(name) values(?)", new Object[] { tempName });
            db.close();
        }
    }

    /**
     * Reports whether a row with exactly this name exists; the finally block closes the cursor on
     * both return paths.
     */
    private boolean hasData(String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from wikiRecords where name =?", new String[] { tempName });
        //判断是否有此数据
        try {
            if (cursor.moveToNext()) {
                return true;
            }
            return false;
        } finally {
            cursor.close();
        }
    }
}
