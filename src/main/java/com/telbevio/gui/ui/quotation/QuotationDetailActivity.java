/*
 * Shows one official quotation, taking its title and optional content from the launching intent,
 * then fetches its price history by id and draws it as a line chart. initViews reads the extras
 * and closes the screen if the id is missing. Otherwise it fills in the texts and starts
 * DetailTask. That task's success handler turns the returned entries into date-ordered lists and
 * adds the chart to the content frame.
 */
package com.telbevio.gui.ui.quotation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.QuotationOfficialDetailsRequest;
import com.telbevio.gui.entity.response.QuotationOfficialDetails;
import com.telbevio.gui.entity.response.QuotationOfficialDetailsResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ApiTask;
import unnamed.DateFormatter;
import unnamed.LineChartView;

public class QuotationDetailActivity extends BaseActivity {

    private long   detailId;

    public static Intent createIntent(Context context, long id, String title, String content) {
        return new Intent(context, QuotationDetailActivity.class)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("content", content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_detail;
    }

    @Override
    protected void initViews() {
        // -1 marks a missing id, and any negative value ends the screen before a request is made.
        detailId = getIntent().getLongExtra("id", -1);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        if (detailId < 0) {
            finish();
        } else {
            viewFinder.setText(R.id.tv_title, title);
            // The content view is made visible only when there is text, so empty or absent content
            // leaves it as the layout defines it.
            if (!TextUtils.isEmpty(content)) {
                viewFinder.setText(R.id.tv_content, content).setVisibility(View.VISIBLE);
            }
            new DetailTask().execute();
        }
    }

    class DetailTask extends ApiTask<QuotationOfficialDetailsResponse> {

        @Override
        protected BaseRequest createRequest() {
            return new QuotationOfficialDetailsRequest(detailId);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
        }

        @Override
        public void onSuccess(QuotationOfficialDetailsResponse response) {
            List<QuotationOfficialDetails> detailses = response.getQuotationOfficialDetailses();
            // An empty list leaves the screen without a chart.
            if (!detailses.isEmpty()) {
                // Sorted by date for the chart
                Map<Date, Double> dateDoubleMap = new TreeMap<Date, Double>();
                // Dates are parsed at day precision, so entries on the same day share one key and
                // the later one in the list wins: prices 10 then 12 on one date chart as 12.
                for (QuotationOfficialDetails details : detailses) {
                    Date date = new Date(DateFormatter.parse(details.getCreateAt(), "yyyy-MM-dd"));
                    dateDoubleMap.put(date, details.getPrice());
                }

                FrameLayout parent = (FrameLayout) viewFinder.find(R.id.content);
                // A TreeMap's keySet and values iterate in the same ascending key order, so the
                // two lists stay paired index by index.
                parent.addView(new LineChartView().build(activity, new ArrayList<Date>(dateDoubleMap.keySet()), new ArrayList<Double>(dateDoubleMap.values())));
            }
        }

    }

}
