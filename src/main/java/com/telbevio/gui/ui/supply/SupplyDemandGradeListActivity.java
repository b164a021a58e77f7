/*
 * Lists the purchasable options for one grade. The grade id comes from the launching intent under
 * the key that newIntent writes; a missing id shows a toast and finishes. GradeSuitAdapter draws
 * each suitList entry as a button with a position-bound GradeButtonClickListener. gradeId, adapter
 * and suitList are public and shared with the external request task and button listener.
 */
package com.telbevio.gui.ui.supply;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.SupplyDemandGradeSuitList;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.GradeButtonClickListener;
import unnamed.GradeRequestTask;
import unnamed.ToastUtils;

public class SupplyDemandGradeListActivity extends BaseActivity {

    public long gradeId;

    public BaseAdapter adapter;

    private ListView listView;

    public List<SupplyDemandGradeSuitList> suitList = new ArrayList<SupplyDemandGradeSuitList>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_grade_list_pay_layout;
    }

    @Override
    protected void initViews() {
        initActivity();
    }

    private void initActivity(){
        listView = (ListView) viewFinder.find(android.R.id.list);
        gradeId = getIntent().getLongExtra("", -1L);
        // -1 is getLongExtra's default when the extra is absent. finish() does not return, so the
        // adapter is still set and loadGrades runs the same check again, toasting instead of
        // requesting.
        if(gradeId == -1L){
            ToastUtils.show("");
            finish();
        }
        listView.setAdapter(adapter = new GradeSuitAdapter());
        loadGrades(gradeId);
    }

    /**
     * id is a boxed Long, so the comparison unboxes it; a null argument would throw.
     */
    public void loadGrades(Long id){
        if(id == -1L){
            ToastUtils.show("");
        }else{
            new GradeRequestTask(this).execute();
        }
    }

    public class GradeSuitAdapter extends BaseAdapter{

        private GradeSuitAdapter() {}

        @Override
        public Object getItem(int i) {
            return getSuitAt(i);
        }

        @Override
        public int getCount() {
            // The count reads suitList directly, so changes to the list appear only after the
            // adapter is notified.
            return suitList.size();
        }

        public SupplyDemandGradeSuitList getSuitAt(int index){
            return suitList.get(index);
        }

        @Override
        public long getItemId(int i) {
            // The row id is the entry's suit id, not its position.
            return getSuitAt(i).getSuitId();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            Button btn = null;
            // The button is cached in the row's tag on first inflation and reused on recycling. A
            // recycled view without that tag is returned unchanged.
            if(convertView == null){
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_button, viewGroup, false);
                btn = (Button)convertView.findViewById(R.id.btn_gradle);
                convertView.setTag(btn);
            }else{
                btn = (Button)convertView.getTag();
                if(btn == null)return convertView;
            }
            // The label is the price followed by the name.
            btn.setText(getSuitAt(i).getPrice() + "" +  getSuitAt(i).getName());
            // A new listener is attached on every bind, so a recycled button always carries its
            // current position.
            btn.setOnClickListener(new GradeButtonClickListener(this,i));
            return convertView;
        }
    }

    public static Intent newIntent(Context context, long id) {
        // Written under the same key that initActivity reads the grade id from.
        return new Intent(context, SupplyDemandGradeListActivity.class).putExtra("", id);
    }
}
