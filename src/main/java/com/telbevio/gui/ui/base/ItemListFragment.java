/*
 * Base fragment for a paged, pull-to-refresh list of items of type E. onCreate makes the backing
 * list. onViewCreated finds the AbsListView, adds any header views and binds the adapter the
 * subclass builds in createAdapter. onActivityCreated attaches scroll, click and long-click
 * listeners that receive this fragment. Subclasses load data in onRefresh and pass results to
 * replaceItems, appendItems or prependItem, which copy the whole backing list into the adapter as
 * an array; paging state (page, hasNext, timestamp, loading) is kept here for subclasses and the
 * static accessors.
 */
package com.telbevio.gui.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.telbevio.gui.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

import unnamed.HeaderProvider;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.ItemScrollListener;

/**
 * 列表类
 */
public abstract class ItemListFragment<E> extends BaseFragment implements OnRefreshListener {

	/**
	 * Page size that subclasses pass to their list requests.
	 */
	public static final int PAGE_SIZE = 10;
	private PullToRefreshLayout refreshLayout;
	private AbsListView listView;
	private List<E> items;
	/**
	 * Next page to request: 0 until resetPage sets it to 1, then 2, 3 and so on as incrementPage
	 * runs after each loaded page.
	 */
	private int page;
	private boolean hasNext;
	private long timestamp;
	/**
	 * Set by markLoading and cleared by clearLoading; other classes read it through loadingOf.
	 */
	private boolean loading;
	private ItemAdapter<E> adapter;
	private HeaderProvider headerProvider;
	private AbsListView.OnScrollListener scrollListener;

	/**
	 * These static accessors let other classes read private state of the fragment they are handed.
	 */
	public static boolean loadingOf(ItemListFragment fragment) {
		return fragment.loading;
	}

	public static AbsListView listViewOf(ItemListFragment fragment) {
		return fragment.listView;
	}

	public static List itemsOf(ItemListFragment fragment) {
		return fragment.items;
	}

	public static AbsListView.OnScrollListener scrollListenerOf(ItemListFragment fragment) {
		return fragment.scrollListener;
	}

	public static boolean hasNextOf(ItemListFragment fragment) {
		return fragment.hasNext;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		items = new ArrayList<E>();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_list;
	}

	@Override
	public void onDestroyView() {
		// Drops the view reference when the view is torn down; onViewCreated looks it up again
		// when the view is rebuilt.
		listView = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (AbsListView) view.findViewById(android.R.id.list);
		// Must follow the assignment above, because getListView returns the listView field.
		bindAdapter(getListView());
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptr_layout);
		// Pull-to-refresh is wired only when the layout has ptr_layout; every child becomes
		// pullable and a pull calls onRefreshStarted, which forwards to onRefresh.
		if (refreshLayout != null) {
			ActionBarPullToRefresh.from(activity).allChildrenArePullable().listener(this).setup(refreshLayout);
		}
	}

	@Override
	public void onRefreshStarted(View view) {
		onRefresh();
	}

	private void bindAdapter(AbsListView listView) {
		if (listView instanceof ListView) {
			ListView lv = (ListView) listView;
			// Header views are added before setAdapter, and only for a ListView; setHeaderProvider
			// must therefore be called before onViewCreated to have any effect.
			if (headerProvider != null) {
				for (View header : headerProvider.getHeaderViews()) {
					lv.addHeaderView(header);
				}
			}
			// Each branch stores a fresh adapter from createAdapter, so rebuilding the view
			// replaces the adapter while the backing list keeps its items.
			lv.setAdapter(adapter = createAdapter(items));
		} else if (listView instanceof GridView) {
			((GridView) listView).setAdapter(adapter = createAdapter(items));
		} else {
			listView.setAdapter(adapter = createAdapter(items));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated, so listView is already set; each listener receives this
		// fragment rather than the adapter.
		listView.setOnScrollListener(new ItemScrollListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(this));
	}

	public AbsListView getListView() {
		return listView;
	}

	/**
	 * 刷新适配器
	 * 
	 * @return {@link ItemListFragment}
	 */
	public ItemListFragment<E> refreshAdapter() {
		// Before the view exists the adapter is null, so nothing is pushed and only the fragment
		// is returned for chaining.
		if (adapter != null) {
			adapter.setItems(items.toArray());
			adapter.notifyDataSetChanged();
		}
		return this;
	}

	/**
	 * <p>
	 * 子类的列表被点击时执行此方法
	 * <p>
	 * 默认什么都不做
	 * 
	 * @param position
	 *            点击的行
	 * @param item
	 *            信息
	 */
	public void onItemClick(int position, E item) {
		// do nothing
	}

	/**
	 * <p>
	 * 子类的列表被长点击时执行此方法
	 * <p>
	 * 默认什么都不做
	 * 
	 * @param position
	 *            点击的行
	 * @param item
	 *            信息
	 */
	public boolean onItemLongClick(int position, E item) {
		// do nothing
		return false;
	}

	/**
	 * <p>
	 * 当列表需要刷新时执行此方法
	 * <p>
	 * 默认什么都不做
	 */
	public void onRefresh() {
		// do nothing
	}

	/**
	 * <p>
	 * 刷新完成后执行
	 */
	public void stopRefreshing() {
		refreshLayout.setRefreshComplete();
	}

	public void markLoading() {
		loading = true;
	}

	public void clearLoading() {
		loading = false;
	}

	/**
	 * Takes an int flag from a response: any nonzero value means another page exists, so 1 gives
	 * true and 0 gives false.
	 */
	public final void setHasNext(int hasNext) {
		this.hasNext = (hasNext != 0);
	}

	public final void resetPage() {
		page = 1;
	}

	public final void resetTimestamp() {
		timestamp = 0;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final void incrementPage() {
		page += 1;
	}

	public final int getPage() {
		return page;
	}

	/**
	 * 追加
	 * 
	 * @param items
	 *            要追加的项目
	 */
	public void appendItems(List<E> items) {
		// A null list clears the adapter's array but leaves the backing list unchanged; after
		// replaceItems(null) both are empty.
		if (items == null) {
			adapter.setItems((Object[]) null);
		} else {
			// The adapter gets a fresh array of the whole list, not only the new items: 10 held
			// plus 10 appended gives a 20-element array.
			this.items.addAll(items);
			adapter.setItems(this.items.toArray());
		}
	}

	public void prependItem(E item) {
		// A null item is ignored; otherwise it goes in at index 0, so it shows first.
		if (item != null) {
			if (getItems() == null) {
				adapter.setItems(new Object[] { item });
			} else {
				this.items.add(0, item);
				adapter.setItems(this.items.toArray());
			}
		}
	}

	/**
	 * 清空已经添加的项目 同时清空适配器中的项目
	 */
	public void clearItems() {
		// Like appendItems and prependItem, this needs the adapter created in onViewCreated.
		items.clear();
		adapter.setItems((Object[]) null);
	}

	/**
	 * 获取列表项目
	 * 
	 * @return 列表项目
	 */
	public List<E> getItems() {
		return items;
	}

	/**
	 * 替换已加载的项目
	 * 
	 * @param items
	 *            要添加的项目列表
	 */
	public void replaceItems(List<E> items) {
		// Clearing first leaves exactly the new items once appendItems has run; with null, both
		// the list and the adapter end up empty.
		this.items.clear();
		appendItems(items);
	}

	public void setHeaderProvider(HeaderProvider headerProvider) {
		this.headerProvider = headerProvider;
	}

	public void setScrollListener(final AbsListView.OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	protected abstract ItemAdapter<E> createAdapter(List<E> items);
}
