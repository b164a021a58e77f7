/*
 * Supply/demand tab screen with a search box, a voice button and an action button above a
 * three-page ViewPager and its tab strip. onViewCreated finds the views and builds the pager;
 * onActivityCreated then wires the clicks to listener classes that are each given this fragment.
 * The speech recognizer exists only after initVoiceRecognizer runs; it is cancelled in onPause and
 * destroyed in onDestroy.
 */
package com.telbevio.gui.ui.supply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseFragment;

import unnamed.ActionClickListener;
import unnamed.DisplayUtils;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import unnamed.SearchClickListener;
import unnamed.VoiceClickListener;
import unnamed.VoiceDialogListener;
import unnamed.VoiceInitListener;

public class SupplyDemandFragment extends BaseFragment {
    private ImageButton voiceButton;
    public EditText searchInput;
    private PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    private SupplyPagerAdapter pagerAdapter;
    private Button actionButton;

    public RecognizerDialogListener dialogListener;
    public InitListener initListener;
    private SpeechRecognizer speechRecognizer;
    public RecognizerDialog voiceDialog;

    public static SupplyDemandFragment newInstance() {
        SupplyDemandFragment fragment = new SupplyDemandFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        voiceButton = (ImageButton) viewFinder.find(R.id.btn_voice);
        searchInput = (EditText) viewFinder.find(R.id.et_search);
        tabStrip = (PagerSlidingTabStrip) viewFinder.find(R.id.tags);
        viewPager = (ViewPager) viewFinder.find(R.id.pager);
        actionButton = (Button) viewFinder.find(R.id.btn_action);

        // A non-focusable EditText never takes focus or opens the keyboard, so a tap only reaches
        // the click listener that starts the search.
        searchInput.setFocusable(false);
        // ViewPager raises any limit below 1 to 1, so one neighbouring page is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(DisplayUtils.dpToPx(8));
        viewPager.setAdapter(pagerAdapter = new SupplyPagerAdapter(presenter));
        // The tab strip reads the page count and titles from the pager's adapter, so it must be
        // attached after setAdapter.
        tabStrip.setViewPager(viewPager);
        actionButton.setText("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after onViewCreated has assigned every view field they use.
        searchInput.setOnClickListener(new SearchClickListener(this));
        voiceButton.setOnClickListener(new VoiceClickListener(this));
        actionButton.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supply;
    }

    @Override
    public void onPause() {
        super.onPause();
        // speechRecognizer is null until initVoiceRecognizer runs, so both lifecycle methods check
        // it first.
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    class SupplyPagerAdapter extends FragmentPagerAdapter {

        public SupplyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map to page types 1 to 3, so the second tab loads type 2.
            return SupplyDemandPagerItemFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return 3;
        }

        // pages are kept instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String label = "";
            switch (position) {
                case 0:
                    label = "";
                    break;
                case 1:
                    label = "";
                    break;
                case 2:
                    label = "";
                    break;
            }
            return label;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter builds each page's fragment tag from this id. A stable id per
            // position lets it find an already-added page again instead of creating a new one.
            return position;
        }
    }

    public void startSearch() {
        Editable editable = searchInput.getText();
        // The search screen gets the typed text and the selected tab index, from 0 to 2.
        startActivity(SupplyDemandSearchActivity.createIntent(activity, editable.toString(), viewPager.getCurrentItem()));
    }


    /**
     * The listeners are created first because createRecognizer takes initListener, and the
     * parameters can only be set once the recognizer exists.
     */
    public void initVoiceRecognizer() {
        dialogListener = new VoiceDialogListener(this);
        initListener = new VoiceInitListener(this);
        speechRecognizer = SpeechRecognizer.createRecognizer(activity,
                initListener);
        speechRecognizer.setParameter("language", "");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
    }



}
