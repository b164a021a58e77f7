/*
 * Shake-to-win screen: while resumed, an accelerometer listener is registered, and a shake round
 * plays a rotating animation and a shaking sound while a ShakeCallback request fetches the result.
 * The result is revealed only when both the shake side (shakeFinished) and the request side
 * (requestFinished) are done; showResult is called from each end and acts only once both flags are
 * set. A winning result builds a popup that showResult then shows; otherwise a tips text appears,
 * and a good or bad sound chosen by soundIndex plays. Static accessors let helper listener classes
 * read and set this activity's state.
 */
package com.telbevio.gui.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.ShakeRequest;
import com.telbevio.gui.entity.response.ShakeResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.HashMap;

import unnamed.ApiTask;
import unnamed.CloseClickListener;
import unnamed.DisplayUtils;
import unnamed.MediaCompletionListener;
import unnamed.RedBagClickListener;
import unnamed.ShakeSensorListener;
import unnamed.ViewHolder;

/**
 * 摇一摇界面
 */
public class BoxShakeActivity extends BaseActivity implements Animation.AnimationListener {
	private Animation shakeAnimation;
	private LinearLayout shakeLayout;
	private ImageView stopImage;
	private TextView chanceText;
	/**
	 * Id of the last winning shake, -1 until a win.
	 */
	private Long shakeId =-1l;
	private PopupWindow popupWindow;
	private View dialogView;
	/**
	 * True from startShaking until showResult reveals a result.
	 */
	private boolean shaking =false;
	private SensorManager sensorManager;
	private SensorEventListener shakeListener=new ShakeSensorListener(this);
	private Vibrator vibrator;
	private MediaPlayer mediaPlayer;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundMap;
	/**
	 * Key into soundMap: 0 plays the good sound, 1 the bad one.
	 */
	private int soundIndex =1;
	/**
	 * Type from the last success response; 0 means no prize, and showResult shows the popup only
	 * when it is not 0.
	 */
	private int resultType=0;
	/**
	 * Both flags must be true before showResult reveals anything.
	 */
	private Boolean shakeFinished=false;
	private Boolean requestFinished=false;
	private int[] prizeImages=new int[]{R.drawable.img_scrip,};

	/**
	 * Request callback for one shake; each hook updates the shared fields of the enclosing
	 * activity.
	 */
	public class ShakeCallback extends ApiTask<ShakeResponse> {

		public ShakeCallback() {
		}

		@Override
		protected BaseRequest createRequest() {
			return new ShakeRequest();
		}
		@Override
		public void onStart() {
			requestFinished=false;
		}
		@Override
		public void onError(String code, String message) {
			// Clearing the popup makes showResult show the tips text; code "1141" also puts the
			// server message there and picks the bad sound.
			popupWindow=null;
			if (code.equals("1141")) {
				soundIndex=1;
				chanceText.setText(message);
			}
		}

		@Override
		public void onFinish() {
			// Marks the request side done and tries to reveal; if the animation is still running,
			// onAnimationEnd does the reveal instead.
			requestFinished=true;
			showResult();
		}

		@Override
		public void onSuccess(ShakeResponse result) {
			showResult();
			resultType = result.getType();
			switch (resultType) {
				case 0:
					//未抽中红包
					soundIndex=1;
					chanceText.setText(
							getResources().getString(R.string.tips_red_scrip4));
					break;
				case 1:
					//抽中红包
					soundIndex=0;
					shakeId=result.getShakeId();
					String name=result.getName();
					// btnType 2 makes the popup button read 我知道了 and use RedBagClickListener.
					showPopup(prizeImages[0], name,2, result.getScoreValue());
					break;
				default:
					break;
			}
		}

	}

	public void startShakeSound() {
		mediaPlayer.start();
		// Resetting the flag opens a new round; it must be set true again through setShakeFinished
		// before a result can show.
		shakeFinished=false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered only while resumed and removed in onPause, so shakes are not sensed in the
		// background.
		if (null != sensorManager) {
			sensorManager.registerListener(shakeListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_FASTEST);
		}
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, BoxShakeActivity.class);
	}

	@Override
	protected void initViews() {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mediaPlayer=MediaPlayer.create(this.activity, R.raw.shaking);
		shakeLayout=(LinearLayout)viewFinder.find(R.id.lin_shake);
		stopImage=(ImageView) viewFinder.find(R.id.img_stopshake);
        chanceText=(TextView) viewFinder.find(R.id.tv_chance);
		initSounds();
		// Swings between -15 and 15 degrees around the screen center raised by 24dp; 100 ms per
		// swing, 40 repeats in reverse mode gives 41 swings, about 4.1 s, before onAnimationEnd
		// fires.
		shakeAnimation=new RotateAnimation(-15f, 15f, DisplayUtils.getScreenWidth()/2, DisplayUtils.getScreenHeight()/2-DisplayUtils.dpToPx(24));
		shakeAnimation.setDuration(100);
		shakeAnimation.setRepeatCount(40);
		shakeAnimation.setRepeatMode(Animation.REVERSE);
		shakeAnimation.setAnimationListener(this);
		shakeAnimation.setFillAfter(false);
		mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
	}


	private void initSounds() {
		// Up to 5 simultaneous streams on the music stream; keys 0 and 1 hold the load ids of the
		// good and bad sounds.
		soundPool=new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundMap=new HashMap<Integer,Integer >();
		soundMap.put(0, soundPool.load(this.activity, R.raw.shake_good, 1));
		soundMap.put(1, soundPool.load(this.activity, R.raw.shake_bad, 1));
	}

	private View createDialogView(int imgRes, String name, int btnType, int scoreValue) {

		// Either branch inflates dialog_box without a parent, so layout params are set explicitly
		// next.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_box, null);
		} else {
			dialogView = View.inflate(this.activity, R.layout.dialog_box, null);
		}
		dialogView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		ViewHolder viewHolder = new ViewHolder(dialogView);
		// A zero score leaves the count view as the layout defines it.
		if (scoreValue!=0){
			viewHolder.find(R.id.tv_count).setVisibility(View.VISIBLE);
			viewHolder.setText(R.id.tv_count,scoreValue==0?"囧":String.valueOf(scoreValue));
		}
		viewHolder.find(R.id.btn_redbag).setVisibility(View.VISIBLE);
		viewHolder.setImageResource(R.id.img_prize, imgRes);
		viewHolder.setText(R.id.tv_intro, name);
		viewHolder.find(R.id.btn_close).setOnClickListener(new CloseClickListener(this));

		if (btnType == 2) {
			viewHolder.setText(R.id.btn_redbag, "我知道了");
			viewHolder.find(R.id.btn_redbag).setOnClickListener(new RedBagClickListener(this));
		}
		return dialogView;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_boxshake;
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (null != sensorManager) {
			sensorManager.unregisterListener(shakeListener);
		}
	}
	public void startShaking() {
		shaking=true;
		// A popup left from the previous round is closed before a new shake starts.
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		stopImage.setVisibility(View.INVISIBLE);
		shakeLayout.setVisibility(View.VISIBLE);
		shakeLayout.startAnimation(shakeAnimation);
		// Cleared so a request result from an earlier round cannot be revealed when this round's
		// animation ends.
		requestFinished=false;
		startShakeSound();
	}

	public void showResult() {
		// E.g. if the animation ends first, this call does nothing and the later onFinish performs
		// the reveal; either order gives one reveal.
		if (shakeFinished&&requestFinished) {
			soundPool.play(soundMap.get(soundIndex), 1, 1, 0, 0, 1);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// Slides the shake layout from the screen center toward the stop image; older
				// devices skip this and only swap visibility.
				TranslateAnimation ta=new TranslateAnimation(DisplayUtils.getScreenWidth()/2, DisplayUtils.getScreenWidth()/2, DisplayUtils.getScreenHeight()/2-DisplayUtils.dpToPx(24), stopImage.getPivotY()+stopImage.getHeight()/2);
				shakeLayout.startAnimation(ta);
			}
			shakeLayout.setVisibility(View.INVISIBLE);
			stopImage.setVisibility(View.VISIBLE);
			shaking=false;
			// The popup appears only for a prize; an error leaves popupWindow null and a no-prize
			// result leaves resultType 0, so both show the tips text.
			if (null != popupWindow&&resultType!=0) {
				popupWindow.showAtLocation(viewFinder.<View>find(R.id.lin_stopshake),
						Gravity.CENTER, 0, 0);
			} else {
				chanceText.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		shakeLayout.setVisibility(View.INVISIBLE);
		stopImage.setVisibility(View.VISIBLE);
		showResult();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	protected void onDestroy() {
		// Dismissed before the window goes away; the media player and sound pool then free their
		// native resources.
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupWindow = null;
		if (null != mediaPlayer) {
			mediaPlayer.release();
		}
		if (null != soundPool) {
			soundPool.release();
		}
		super.onDestroy();
	}

	public void showPopup(int imgRes, String name ,int btnType, int scoreValue) {
		// Only builds and configures the popup; showResult displays it at round end. The empty
		// ColorDrawable background with outside touch lets a tap outside dismiss it.
		popupWindow = new PopupWindow(createDialogView(imgRes, name,btnType, scoreValue),
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
	}

	public static Boolean setShakeFinished(BoxShakeActivity activity,
			Boolean shakeFinished) {
		// Returns the value passed in.
		activity.shakeFinished = shakeFinished;
		return shakeFinished;
	}

	public static PopupWindow getPopupWindow(BoxShakeActivity activity) {
		return activity.popupWindow;
	}

	public static  Vibrator getVibrator(BoxShakeActivity activity) {
		return activity.vibrator;
	}

	public static  boolean isShaking(BoxShakeActivity activity) {
		return activity.shaking;
	}

}
