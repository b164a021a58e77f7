/*
 * LinearLayout that keeps at most one of its MRadioButton children checked, with checkedId as the
 * single record of the selection. The hierarchy listener gives each button child an id and
 * attaches CheckedStateTracker. A user toggle then unchecks the previous button and records the
 * new one, and check() performs the same steps from code. ignoreCheckedChange stops the group's
 * own setChecked calls from re-entering the tracker, and every change of checkedId goes through
 * setCheckedId, which notifies the listener.
 */
package com.telbevio.gui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MRadioGroup extends LinearLayout {
	// holds the checked id; the selection is empty by default
	private int checkedId = -1;
	// tracks children radio buttons checked state
	private MRadioButton.OnCheckedChangeWidgetListener childCheckedListener;
	// when true, childCheckedListener discards events
	private boolean ignoreCheckedChange = false;
	private MRadioGroup.OnCheckedChangeListener checkedChangeListener;
	private MRadioGroup.HierarchyChangeListener hierarchyListener;

	public MRadioGroup(Context context) {
		super(context);
		// Only this constructor forces vertical orientation; the XML constructor takes orientation
		// from attributes.
		setOrientation(LinearLayout.VERTICAL);

		initListeners();
	}

	public MRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

		initListeners();
	}

	private void initListeners() {
		childCheckedListener = new CheckedStateTracker();
		hierarchyListener = new MRadioGroup.HierarchyChangeListener();
		// Installs the internal listener on the superclass; the override below stores a caller's
		// listener as a delegate, so the internal one stays in place.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}

	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		hierarchyListener.delegate = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// checks the appropriate radio button as requested in the XML file
		if (checkedId != -1) {
			ignoreCheckedChange = true;
			setButtonChecked(checkedId, true);
			ignoreCheckedChange = false;
			setCheckedId(checkedId);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// A checked button arriving unchecks the previous one, so the last checked child added
		// wins. For example, adding checked A then checked B leaves A unchecked and checkedId
		// equal to B.
		if (child instanceof MRadioButton) {
			final MRadioButton button = (MRadioButton) child;
			if (button.isChecked()) {
				ignoreCheckedChange = true;
				if (checkedId != -1) {
					setButtonChecked(checkedId, false);
				}
				ignoreCheckedChange = false;
				setCheckedId(button.getId());
			}
		}

		super.addView(child, index, params);
	}

	public void check(int id) {
		// don't even bother
		if (id != -1 && (id == checkedId)) {
			return;
		}

		if (checkedId != -1) {
			setButtonChecked(checkedId, false);
		}

		if (id != -1) {
			setButtonChecked(id, true);
		}

		// The listener is called with -1 too when the selection is cleared.
		setCheckedId(id);
	}

	private void setCheckedId(int id) {
		checkedId = id;
		if (checkedChangeListener != null) {
			checkedChangeListener.onCheckedChanged(this, checkedId);
		}
	}

	private void setButtonChecked(int checkedId, boolean checked) {
		// findViewById also searches descendants; ids that do not resolve to an MRadioButton are
		// skipped without error.
		View checkedView = findViewById(checkedId);
		if (checkedView != null && checkedView instanceof MRadioButton) {
			((MRadioButton) checkedView).setChecked(checked);
		}
	}

	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	public void clearCheck() {
		check(-1);
	}

	public void setOnCheckedChangeListener(MRadioGroup.OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}

	public interface OnCheckedChangeListener {
		public void onCheckedChanged(MRadioGroup group, int checkedId);
	}

	/**
	 * Same constructors as LinearLayout.LayoutParams, but missing width or height attributes fall
	 * back to WRAP_CONTENT in setBaseAttributes instead of failing.
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams {
		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		public LayoutParams(int w, int h, float initWeight) {
			super(w, h, initWeight);
		}

		public LayoutParams(ViewGroup.LayoutParams p) {
			super(p);
		}

		public LayoutParams(ViewGroup.MarginLayoutParams source) {
			super(source);
		}


		@Override
		protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
			if (a.hasValue(widthAttr)) {
				width = a.getLayoutDimension(widthAttr, "layout_width");
			} else {
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr)) {
				height = a.getLayoutDimension(heightAttr, "layout_height");
			} else {
				height = WRAP_CONTENT;
			}
		}
	}

	@Override
	public MRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MRadioGroup.LayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Only this group's own LayoutParams type is accepted as valid.
		return p instanceof MRadioGroup.LayoutParams;
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new MRadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Called when a child button's checked state changes; it unchecks the previously recorded
	 * button and records the id of the button that reported.
	 */
	class CheckedStateTracker implements MRadioButton.OnCheckedChangeWidgetListener {
		@Override
		public void onCheckedChanged(View buttonView, boolean isChecked) {
			// prevents from infinite recursion
			if (ignoreCheckedChange) {
				return;
			}

			// The flag is held while unchecking the previous button, so that button's own callback
			// returns at once.
			ignoreCheckedChange = true;
			if (checkedId != -1) {
				setButtonChecked(checkedId, false);
			}
			ignoreCheckedChange = false;

			int id = buttonView.getId();
			setCheckedId(id);
		}
	}

	class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
		public void onChildViewAdded(View parent, View child) {
			// Only direct MRadioButton children are tracked; buttons nested deeper get no
			// listener.
			if (parent == MRadioGroup.this && child instanceof MRadioButton) {
				int id = child.getId();
				// generates an id if it's missing
				if (id == View.NO_ID) {
					// An id is needed because the selection is stored and looked up by id.
					id = child.hashCode();
					child.setId(id);
				}
				((MRadioButton) child).setOnCheckedChangeWidgetListener(childCheckedListener);
			}

			// The delegate receives every added child, not only buttons.
			if (delegate != null) {
				delegate.onChildViewAdded(parent, child);
			}
		}

		@Override
		public void onChildViewRemoved(View parent, View child) {
			// Detaching the listener stops a removed button from changing this group's selection.
			if (parent == MRadioGroup.this && child instanceof MRadioButton) {
				((MRadioButton) child).setOnCheckedChangeWidgetListener(null);
			}

			if (delegate != null) {
				delegate.onChildViewRemoved(parent, child);
			}
		}

		/**
		 * Set through setOnHierarchyChangeListener; null means there is no extra listener to
		 * forward to.
		 */
		private OnHierarchyChangeListener delegate;
	}
}
