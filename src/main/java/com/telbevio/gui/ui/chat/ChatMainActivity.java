/*
 * Conversation screen for one private-message session, passed in as JSON under the "jsonStr"
 * extra. initViews decodes the session, shows the other user's name and places a ChatMainFragment
 * for that user's id. initData hooks the text field's editor actions and the sound button's
 * touches to listener classes. Text, picked images and recorded voice follow the same path: build
 * a PrivateMessageList with the current user's id and type 1, 3 or 2, add it to the fragment at
 * once, then start a task to send it. onPause hides the recorder view and cancels requests keyed
 * by this class's hash code.
 */
package com.telbevio.gui.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telbevio.gui.App;
import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PrivateMessageSentRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.PrivateMessageList;
import com.telbevio.gui.entity.response.PrivateMessageSessionList;
import com.telbevio.gui.ui.base.BaseActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.DisplayUtils;
import unnamed.EditorActionListener;
import unnamed.FeedAdViewFactory;
import unnamed.Logger;
import unnamed.PathListType;
import unnamed.RecorderTouchListener;
import unnamed.RequestManager;
import unnamed.SendImagesTask;
import unnamed.SendVoiceTask;
import unnamed.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ChatMainActivity extends BaseActivity {

	/**
	 * Shared by all instances and computed when the class loads, so App.instance must already be
	 * set by then.
	 */
	private static final File recorderDir = new File(App.instance.getExternalCacheDir(), "recorder");
	private PrivateMessageSessionList session;
	private View keyPanel;
	private View recorderView;
	private EditText contentInput;
	private View soundButton;
	private View switchButton;
	private ChatMainFragment chatFragment;

	/**
	 * These static bridges let listener and task classes reach private members and methods.
	 */
	public static void sendText(ChatMainActivity activity) {
		activity.sendText();
	}

	public static View getRecorderView(ChatMainActivity activity) {
		return activity.recorderView;
	}

	public static File getRecorderDir() {
		return recorderDir;
	}

	public static void sendVoiceFrom(ChatMainActivity activity, Uri voiceUri) {
		activity.sendVoice(voiceUri);
	}

	public static Intent createIntent(Context context, PrivateMessageSessionList session) {
		Intent intent = new Intent(context, ChatMainActivity.class);
		// The session is passed as JSON under "jsonStr"; initViews decodes it with the same key.
		intent.putExtra("jsonStr", new Gson().toJson(session));
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat_main;
	}

	@Override
	protected void initViews() {
		// If decoding throws, the error is logged and the activity finishes, returning before any
		// view is touched.
		try {
			session = new Gson().fromJson(getIntent().getStringExtra("jsonStr"),
					PrivateMessageSessionList.class);
		} catch (Exception e) {
			Logger.error(e, "e");
			finish();
			return;
		}
		viewFinder.setText(R.id.tv_action_bar_title, session.getToUserName());
		chatFragment = ChatMainFragment.newInstance(session.getToUserId());
		// The fragment is kept in a field because sendImage, sendVoice, sendText and SendTextTask
		// call it directly.
		presenter.beginTransaction().replace(R.id.content, chatFragment).commit();
		contentInput = (EditText) viewFinder.find(R.id.et_content);
		keyPanel = viewFinder.find(R.id.ll_key);
		recorderView = viewFinder.find(R.id.iv_recorder);
		soundButton = viewFinder.find(R.id.btn_sound);
		switchButton = viewFinder.find(R.id.btn_switch);
	}

	@Override
	protected void initData() {
		contentInput.setOnEditorActionListener(new EditorActionListener(this));
		soundButton.setOnTouchListener(new RecorderTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_send:
				sendText();
				break;
			case R.id.btn_switch:
				toggleInputMode();
				break;
			case R.id.btn_add:
				FeedAdViewFactory.pickImages(activity, 1);
				break;
			default:
				break;
		}
	}

	/**
	 * 切换语音输入和键盘输入切
	 */
	private void toggleInputMode() {
		// The key panel's visibility is the only record of the input mode; the sound button is
		// always set to the opposite state and the keyboard follows the panel.
		if (keyPanel.getVisibility() == View.VISIBLE) {
			keyPanel.setVisibility(View.GONE);
			soundButton.setVisibility(View.VISIBLE);
			switchButton.setBackgroundResource(R.drawable.btn_key_n);
			DisplayUtils.hideKeyboard(activity, contentInput);
		} else {
			keyPanel.setVisibility(View.VISIBLE);
			soundButton.setVisibility(View.GONE);
			switchButton.setBackgroundResource(R.drawable.btn_sound_selector);
			DisplayUtils.showKeyboard(activity, contentInput);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 10001 is handled. Its data holds a JSON list of
		// file paths and only the first is sent, so ["/a.jpg","/b.jpg"] sends /a.jpg; an empty
		// list shows an error toast instead.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 10001:
					try {
						List<String> strings = new Gson().fromJson(data.getStringExtra("jsonStr"),
								new PathListType(this).getType());
						if (strings.isEmpty()) {
							ToastUtils.show("数据错误");
						} else {
							sendImage(Uri.fromFile(new File(strings.get(0))));
						}
					} catch (JsonParseException e) {
						Logger.error(e, "");
						ToastUtils.show("数据错误");
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the recorder view so it is not still showing when the activity comes back.
		recorderView.setVisibility(View.GONE);
		RequestManager.cancel(ChatMainActivity.class.hashCode());
	}

	private void sendImage(Uri uri) {
		if (uri != null) {
			PrivateMessageList entity = new PrivateMessageList();
			// Shown locally before sending, with the local file URI as content and no creation
			// time.
			entity.setMessageType(3);
			entity.setContent(uri.toString());
			entity.setCreatedAt(null);
			entity.setFromUserId(CommentDialogHelper.getUserId());
			chatFragment.addMessage(entity);
			// The last argument is false; the task also gets this activity and the image URI.
			new SendImagesTask(this, activity, Arrays.asList(uri), false).execute();
		}
	}

	private void sendVoice(Uri voiceUri) {
		if (voiceUri != null) {
			int voiceTime = 0;
			try {
				// The duration comes from a MediaPlayer built for the file; if building it or
				// reading the duration throws, the error is logged and voiceTime stays 0.
				MediaPlayer player = MediaPlayer.create(activity, voiceUri);
				voiceTime = player.getDuration();
				player.reset();
				player.release();
			} catch (Exception e) {
				Logger.error(e, "");
			}
			// Durations are in milliseconds, so a recording shorter than one second, such as 850
			// ms, is rejected with a toast and nothing is added or sent.
			if (voiceTime < 1000) {
				ToastUtils.show("说话时间太短");
			} else {
				PrivateMessageList entity = new PrivateMessageList();
				entity.setMessageType(2);
				// The local voice entry has no content; the URI goes only to SendVoiceTask.
				entity.setContent(null);
				entity.setCreatedAt(null);
				entity.setFromUserId(CommentDialogHelper.getUserId());
				chatFragment.addMessage(entity);
				new SendVoiceTask(this, activity, Arrays.asList(voiceUri)).execute();
			}
		}
	}

	private void sendText() {
		// Empty input does nothing; otherwise the field is cleared and its text is used both for
		// the local entry and for the request.
		if (TextUtils.isEmpty(contentInput.getText())) {
			return;
		}
		CharSequence text = contentInput.getText();
		contentInput.setText("");
		PrivateMessageList entity = new PrivateMessageList();
		entity.setMessageType(1);
		entity.setContent(text.toString());
		entity.setCreatedAt(null);
		entity.setFromUserId(CommentDialogHelper.getUserId());
		chatFragment.addMessage(entity);
		// Type 1 matches the type set on the local entry above.
		new SendTextTask(text.toString(), 1).execute();
	}

	/**
	 * Sends one text message to the session's other user. On success it asks the fragment to
	 * reload its data; on failure it only hides the progress indicator.
	 */
	public class SendTextTask extends ApiTask<BaseResponse> {

		private String text;
		private int messageType;

		public SendTextTask(String text, int messageType) {
			this.text = text;
			this.messageType = messageType;
		}

		@Override
		public void onStart() {
			super.onStart();
			// Calls showLoading after the base onStart has run.
			showLoading();
		}

		@Override
		protected BaseRequest createRequest() {
			return new PrivateMessageSentRequest(session.getToUserId(), messageType, text);
		}

		@Override
		public void onSuccess(BaseResponse response) {
			chatFragment.reloadData();
		}

		@Override
		public void onFailure() {
			hideProgress();
		}
	}
}
