/*
 * Base activity that shows the fragments from the subclass's createPages in a ViewPager and keeps
 * the pager in step with a NavFragment bar. onNavSelected moves the pager to the chosen index.
 * Each page selection posts a PageSelectRunnable for that position, so it runs on a later
 * main-thread pass. onNavSelected ignores calls while the pager is still null, that is, before
 * initViews.
 */
package com.telbevio.gui.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.telbevio.gui.R;
import com.telbevio.gui.widgets.MViewPager;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.PageSelectRunnable;

public abstract class PageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, NavFragment.OnNavSelectListener {

	public MViewPager pager;
	public List<? extends BaseFragment> pages;

	@Override
	protected void initViews() {
		pages = createPages();

		pager = (MViewPager) viewFinder.find(R.id.pager);
		// ViewPager raises a limit below 1 to 1, so the neighbouring pages are still kept.
		pager.setOffscreenPageLimit(0);
		pager.setPageMargin(DisplayUtils.dpToPx(8.0f));
		pager.setAdapter(new PageAdapter(presenter));
		pager.setOnPageChangeListener(this);
	}

	@Override
	public void onNavSelected(int selectIndex) {
		if (pager != null) {
			pager.setCurrentItem(selectIndex);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		pager.post(new PageSelectRunnable(this, position));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	protected abstract List<? extends BaseFragment> createPages();

	public class PageAdapter extends FragmentPagerAdapter {

		public PageAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the same fragment instance from pages for a position, so the adapter never
			// builds new fragments.
			return pages.get(position);
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			//不销毁Fragment
		}
	}
}
