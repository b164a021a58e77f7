/*
 * Bottom navigation bar that maps the checked radio button to an index and reports it to the
 * hosting activity. The starting index comes from the selectIndex argument and is checked in
 * onViewCreated. onActivityCreated reports it once and then starts listening, so later checks read
 * the button's tag into selectIndex and report that. The host must implement OnNavSelectListener,
 * or onAttach throws.
 */
package com.telbevio.gui.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Checkable;

import com.telbevio.gui.R;
import com.telbevio.gui.widgets.MRadioButton;
import com.telbevio.gui.widgets.MRadioGroup;

public class NavFragment extends BaseFragment implements MRadioGroup.OnCheckedChangeListener {

	private MRadioGroup radioGroup;
	private OnNavSelectListener listener;
	private int selectIndex;

	/**
	 * The index travels in the arguments so it is still there when the system recreates the
	 * fragment.
	 */
	public static NavFragment newInstance(int selectIndex) {
		NavFragment fragment = new NavFragment();
		Bundle args = new Bundle();
		args.putInt("selectIndex", selectIndex);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			selectIndex = getArguments().getInt("selectIndex", 0);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.main_bottom;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		radioGroup = (MRadioGroup) viewFinder.find(R.id.ll_content);
		// The change listener is set only in onActivityCreated(), so a check made while it is unset does not reach
		// onCheckedChanged.
		checkTab(selectIndex);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.listener = (OnNavSelectListener) activity;
		} catch (ClassCastException e) {
			// Rethrown with the activity's description in the message.
			throw new ClassCastException(activity.toString() + " must implement OnNavSelectListener");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		notifySelected();
		radioGroup.setOnCheckedChangeListener(this);
	}

	private void notifySelected() {
		if (listener != null) {
			listener.onNavSelected(selectIndex);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onCheckedChanged(MRadioGroup group, int checkedId) {
		MRadioButton button = (MRadioButton) group.findViewById(checkedId);
		// Each button's tag must hold its tab index as text: tag "2" gives selectIndex 2, and a
		// non-numeric tag throws NumberFormatException.
		selectIndex = Integer.valueOf(button.getTag().toString());
		notifySelected();
	}

	/**
	 * 选择一个按钮
	 */
	public void checkTab(int index) {
		// Does nothing before the view exists or when the index has no Checkable child; getChildAt
		// gives null for an out-of-range index, and null fails instanceof.
		if (radioGroup != null) {
			View child = radioGroup.getChildAt(index);
			if (child instanceof Checkable) {
				((Checkable) child).setChecked(true);
			}
		}
	}

	/**
	 * 选择状态发生改变时的回调
	 */
	public interface OnNavSelectListener {
		/**
		 * 选择了某个tab
		 * 
		 * @param selectIndex
		 *            索引
		 */
		public void onNavSelected(int selectIndex);
	}
}
