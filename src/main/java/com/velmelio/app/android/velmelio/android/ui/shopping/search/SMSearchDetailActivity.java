/*
 * Shows search results for a keyword on two pages, goods and businesses, each a fragment inside a
 * pager whose tab labels are recolored to mark the active page. The keyword and the starting page
 * come from the launching intent's "keyWord" and "type" extras, and each fragment gets the keyword
 * as its "keyword" argument when created. Submitting a query from the keyboard pushes the new text
 * into both fragments through setKeyword. vpInit has to create the fragments before the editor
 * listener can use them. The pager adapter keeps the two fragment fields pointing at the instances
 * the fragment manager actually shows.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.NoScrollViewPager;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.fragment.SMBussinessFragment;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.fragment.SMGoodsFragment;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

public class SMSearchDetailActivity extends SGUHBaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.search_init)
    EditText searchInit;
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    @Bind(R.id.sm_header_shopping_cart)
    ImageView smHeaderShoppingCart;
    @Bind(R.id.header_my)
    LinearLayout headerMy;
    @Bind(R.id.shop_search_tv1)
    TextView shopSearchTv1;
    @Bind(R.id.shop_search_rl1)
    RelativeLayout shopSearchRl1;
    @Bind(R.id.shop_search_tv2)
    TextView shopSearchTv2;
    @Bind(R.id.shop_search_rl2)
    RelativeLayout shopSearchRl2;
    @Bind(R.id.shop_search_viewpager)
    NoScrollViewPager shopSearchViewpager;
    /**
     * Comes from the "type" extra: "1" opens the goods page, and any other value opens the
     * business page.
     */
    private String type;
    private String keyWord;

    private SMGoodsFragment smGoodsFragment;
    private SMBussinessFragment smBussinessFragment;
    private InputMethodManager methodManager;

    /**
     * The page order is fixed, with index 0 for goods and index 1 for businesses; tab clicks,
     * onPageSelected and instantiateItem all rely on this.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_search_detail);
        ButterKnife.bind(this);

        // Both tab containers share this activity's onClick, which chooses the page by view id.
        shopSearchRl1.setOnClickListener(this);
        shopSearchRl2.setOnClickListener(this);

        smHeaderShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart needs a logged-in user; otherwise the login screen opens.
                if (User.Login) {
                    startActivity(new Intent(SMSearchDetailActivity.this, SMShopCartActivity.class));
                } else {
                    IntentTools.startLogin(SMSearchDetailActivity.this);
                }
            }
        });
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        keyWord = intent.getStringExtra("keyWord");
        searchInit.setText(keyWord);
        // The pager must have its adapter before setCurrentItem below selects the starting page.
        vpInit();
        if (type.equals("1")) {
            // setCurrentItem only notifies page listeners when the page actually changes, so
            // starting on page 0 needs the label colors set here.
            shopSearchTv1.setTextColor(getResources().getColor(R.color.main_color));
            shopSearchTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
            shopSearchViewpager.setCurrentItem(0);
        } else {
            shopSearchTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
            shopSearchTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
            shopSearchViewpager.setCurrentItem(1);
        }
        searchInit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text shows a toast and leaves both fragments' keywords unchanged, but
                    // the action still counts as handled.
                    if (searchInit.getText().toString().length() > 0) {
                        // This uses the fragment fields rather than the fragments list, because
                        // instantiateItem may have pointed them at restored instances.
                        smGoodsFragment.setKeyword(searchInit.getText().toString());
                        smBussinessFragment.setKeyword(searchInit.getText().toString());
                        hideInput();
                    } else {
                        Toast.makeText(SMSearchDetailActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Closes the soft keyboard through the focused view's window token. HIDE_NOT_ALWAYS leaves it
     * open if the user explicitly brought it up.
     */
    private void hideInput(){
        methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Builds both fragments with the intent keyword as their argument, installs an adapter over
     * the fragments list and registers the listener that recolors the tab labels.
     */
    private void vpInit() {
        smGoodsFragment = new SMGoodsFragment();
        Bundle bundleGoods = new Bundle();
        bundleGoods.putString("keyword", keyWord);
        smGoodsFragment.setArguments(bundleGoods);
        fragments.add(smGoodsFragment);
        smBussinessFragment = new SMBussinessFragment();
        Bundle bundleBussiness = new Bundle();
        bundleBussiness.putString("keyword", keyWord);
        smBussinessFragment.setArguments(bundleBussiness);
        fragments.add(smBussinessFragment);
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position, which is why instantiateItem refreshes the fields.
        shopSearchViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The fragment manager may hand back a restored instance, so the fields track it.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Position 0 is the goods page and every other position is the business page,
                // matching the order in which fragments were added.
                if (position == 0) {
                    smGoodsFragment = (SMGoodsFragment) fragment;
                } else {
                    smBussinessFragment = (SMBussinessFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With a limit equal to the page count (2), both pages stay loaded when off screen instead
        // of having their views torn down.
        shopSearchViewpager.setOffscreenPageLimit(fragments.size());
        shopSearchViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab's label gets main_color and the other label gets
                // shop_title_color.
                if (position == 0) {
                    shopSearchTv1.setTextColor(getResources().getColor(R.color.main_color));
                    shopSearchTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                } else {
                    shopSearchTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                    shopSearchTv2.setTextColor(getResources().getColor(R.color.main_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tab tap sets the colors directly and then moves the pager; if the page changes,
        // onPageSelected applies the same colors again.
        switch (v.getId()) {
            case R.id.shop_search_rl1:
                shopSearchTv1.setTextColor(getResources().getColor(R.color.main_color));
                shopSearchTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopSearchViewpager.setCurrentItem(0);
                break;
            case R.id.shop_search_rl2:
                shopSearchTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopSearchTv2.setTextColor(getResources().getColor(R.color.main_color));
                shopSearchViewpager.setCurrentItem(1);
                break;
        }
    }

}
