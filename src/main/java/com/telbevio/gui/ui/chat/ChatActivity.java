/*
 * Hosts a ChatFragment in R.id.content and posts a ChatStartRunnable on that container, so the
 * runnable runs on a later main-thread pass rather than inside initViews. fragmentManagerOf gives
 * other classes the activity's presenter fragment manager.
 */
package com.telbevio.gui.ui.chat;

import android.content.Context;
import android.content.Intent;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ChatStartRunnable;
import android.support.v4.app.FragmentManager;

public class ChatActivity extends BaseActivity {

	public static FragmentManager fragmentManagerOf(ChatActivity activity) {
		return activity.presenter;
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, ChatActivity.class);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	protected void initViews() {
		presenter.beginTransaction()
				.replace(R.id.content, ChatFragment.newInstance())
				.commit();
		viewFinder.find(R.id.content).post(new ChatStartRunnable(this));
	}
}
