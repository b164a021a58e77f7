/*
 * Runs the search screen. As the user types, two suggestion rows repeat the text and the
 * saved-history section is hidden; empty text brings the history back. Past keywords are stored in
 * a SQLite records table opened through RecordSQLiteOpenHelper, and queryData inflates one row per
 * stored name into searchHistory, newest first, up to 10. Submitting from the keyboard, tapping a
 * history entry or tapping a suggestion row each store the keyword and open SMSearchDetailActivity
 * with it. Deleting one entry or all entries changes the table and then rebuilds the rows by
 * querying again.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.sql.RecordSQLiteOpenHelper;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索界面
 */

public class SMSearchActivity extends SGUHBaseActivity implements View.OnClickListener{
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    @Bind(R.id.sm_header_shopping_cart)
    ImageView smHeaderShoppingCart;
    @Bind(R.id.header_my)
    LinearLayout headerMy;
    @Bind(R.id.shop_search_keyword_1)
    TextView shopSearchKeyword1;
    @Bind(R.id.shop_search_item_1)
    LinearLayout shopSearchItem1;
    @Bind(R.id.shop_search_keyword_2)
    TextView shopSearchKeyword2;
    @Bind(R.id.shop_search_item_2)
    LinearLayout shopSearchItem2;
    @Bind(R.id.search_history_delete_all)
    LinearLayout searchHistoryDeleteAll;
    @Bind(R.id.search_history)
    WordWrapView searchHistory;
    @Bind(R.id.search_init)
    EditText searchInit;
    @Bind(R.id.search_history_ll)
    LinearLayout searchHistoryLl;

    private RecordSQLiteOpenHelper helper;// 搜索记录数据库的openhelper
    /**
     * Shared handle used by the write helpers; insertData and deleteData close it after use, while
     * deleteOneData leaves it open.
     */
    private SQLiteDatabase db;

    /**
     * Collects every history row shown, as maps with "id" and "name"; only deleteOneData clears
     * it, and queryData stops once it reaches 10 entries.
     */
    ArrayList<HashMap<String, String>> historyList = new ArrayList<>();
    private InputMethodManager methodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_search);
        ButterKnife.bind(this);
        searchInit.setFocusable(true);

        // Requests the keyboard with SHOW_IMPLICIT, which the system may choose not to honour.
        showSoftInput();
        shopSearchItem1.setOnClickListener(this);
        shopSearchItem2.setOnClickListener(this);
        // This listener is replaced further down, where back gets a listener that calls finish;
        // onClick has no case for back anyway.
        back.setOnClickListener(this);
        // The helper must exist before queryData runs on the next line.
        helper = new RecordSQLiteOpenHelper(this);
        // An empty filter becomes the pattern "%%", which matches every row whose name is not
        // null.
        queryData("");
        searchHistoryDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: rows are deleted first, the old views are removed, and then
                // queryData finds no rows and hides the history section.
                deleteData();
                searchHistory.removeAllViews();
                queryData("");
            }
        });
        searchInit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true marks it as
                // handled, and any other action returns false.
                boolean isDone = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String s = searchInit.getText().toString();
                    // inputInit stores the keyword even when the text is empty, then opens the
                    // results.
                    inputInit(s);
                    hideInput();
                    isDone = true;
                }
                return isDone;
            }
        });
        searchInit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text shows both suggestion rows with that text and hides history;
                // clearing the field reverses this. Example: typing "a" shows "a" in both rows.
                if (charSequence.length() > 0){
                    shopSearchItem1.setVisibility(View.VISIBLE);
                    shopSearchItem2.setVisibility(View.VISIBLE);
                    shopSearchKeyword1.setText(charSequence.toString());
                    shopSearchKeyword2.setText(charSequence.toString());
                    searchHistoryLl.setVisibility(View.GONE);
                }else {
                    shopSearchItem1.setVisibility(View.GONE);
                    shopSearchItem2.setVisibility(View.GONE);
                    searchHistoryLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shopping cart only when User.Login is true; otherwise IntentTools
                // starts the login flow.
                if (User.Login){
                    //购物车按钮
                    startActivity(new Intent(SMSearchActivity.this,SMShopCartActivity.class));
                }else {
                    IntentTools.startLogin(SMSearchActivity.this);
                }
            }
        });
    }

    /**
     * 插入记录的方法
     * @param tempName
     */
    private void insertData(String tempName) {
        // Each call adds a new row, so a keyword searched twice is stored twice and appears twice
        // in history.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[] { tempName });
        db.close();
    }

    /**
     * 查询record 表,把最多10条搜索记录显示到历史列表
     */
    private void queryData(String tempName) {
        // 创建一个数据库对象
        SQLiteDatabase db = helper.getReadableDatabase();
        // 游标
        Cursor cursor = db.rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[] { "%" + tempName + "%" });// 根据模糊查询
        // 判定第一条当中,是否有数据
        if (cursor.moveToFirst()){
            // Rows arrive newest first (id desc). Each becomes an inflated item that shows the
            // name in both text views; its delete icon removes that id, and tapping its text
            // searches for the name again.
            do {
                final HashMap<String,String> historyMap = new HashMap<>();

                // The id stays a String because the delete listener passes it straight into the
                // "id=?" selection.
                final String  id = cursor.getString(cursor.getColumnIndex("_id"));// 取出记录的主键
                final String name = cursor.getString(cursor.getColumnIndex("name"));// 取出过滤后的name
                historyMap.put("id",id);
                historyMap.put("name",name);

                historyList.add(historyMap);

                Log.e("shopping", "queryData: " + id );
                // Inflated with no parent, then added to searchHistory, which lays out the rows.
                View view = LinearLayout.inflate(this, R.layout.sm_item_search_history, null);
                TextView tv1 = (TextView) view.findViewById(R.id.search_history_tv);
                TextView tvIn = (TextView) view.findViewById(R.id.search_history_tv_in);
                ImageView del = (ImageView) view.findViewById(R.id.search_history_delete);
                tv1.setText(name);
                tvIn.setText(name);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOneData(id);
                    }
                });
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputInit(name);

                    }
                });

                searchHistory.addView(view);
                // Stops after the row that brings historyList to 10 entries; because deleteOneData
                // clears the list before querying again, each rebuild shows at most the 10 newest
                // records.
                if (historyList.size() >= 10){
                    break;
                }
            } while (cursor.moveToNext());// moveToNext 判定下一条是否有数据
        }else {
            // With no stored keyword the whole history section is hidden; the text watcher shows
            // it again when the field becomes empty.
            searchHistoryLl.setVisibility(View.GONE);
        }
        // Closes the cursor; the readable database itself is left open.
        cursor.close();
    }


    /**
     * 删除一条数据
     */
    public void deleteOneData(String id) {
        // Deletes by primary key, then rebuilds from scratch: both the views and historyList are
        // cleared, so queryData starts its count of 10 at zero.
        db = helper.getWritableDatabase();
        db.delete("records", "id=?", new String[] { id });
        searchHistory.removeAllViews();
        historyList.clear();
        queryData("");

    }

    /**
     * 查询name 是否在数据库中已经存在
     *
     * @param tempName
     * @return
     */
    private boolean hasData(String tempName) {
        // 从 records 表,找到name=tempName的记录
        SQLiteDatabase db = helper.getReadableDatabase();
        // 实例化游标对象
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[] { tempName });
        // 因为rawQuery查询结果可以使用moveToNext（）判断
        // 如果有下一条数据表示存在
        return cursor.moveToNext();
    }

    /**
     * Empties the records table; the caller removes the views and queries again.
     */
    private void deleteData(){
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    private void inputInit(String s) {
        // Stores the keyword, then opens the results with type "1" and the keyword as extras.
        insertData(s);
        Intent intent1 = new Intent(SMSearchActivity.this, SMSearchDetailActivity.class);
        intent1.putExtra("type", "1");
        intent1.putExtra("keyWord", s);
        startActivity(intent1);
    }

    /**
     * " 显示输入法"
     */
    public void showSoftInput() {
        // Looks up the input service on each call; methodManager is not used here.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(searchInit, InputMethodManager.SHOW_IMPLICIT);

    }


    private void hideInput() {
        methodManager = (InputMethodManager) getSystemService(SMSearchActivity.INPUT_METHOD_SERVICE);
        // Needs a focused view, because getCurrentFocus() can return null; it is called only from
        // searchInit's editor action, while the field has focus.
        methodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {

        // Both suggestion rows store the current text and open the results; they differ only in
        // the type extra, "1" for the first row and "2" for the second, and neither trims the text
        // or checks whether it is empty.
        switch (v.getId()){
            case R.id.shop_search_item_1:
                 String s1 = searchInit.getText().toString();
                 insertData(s1);
                 Intent intent1 = new Intent(SMSearchActivity.this, SMSearchDetailActivity.class);
                 intent1.putExtra("type", "1");
                 intent1.putExtra("keyWord",s1);
                 startActivity(intent1);
                break;
            case R.id.shop_search_item_2:
                   String s2 = searchInit.getText().toString();
                   insertData(s2);
                   Intent intent2 = new Intent(SMSearchActivity.this, SMSearchDetailActivity.class);
                   intent2.putExtra("type", "2");
                   intent2.putExtra("keyWord",s2);
                   startActivity(intent2);
                break;
            default:
                break;
        }
    }
}
