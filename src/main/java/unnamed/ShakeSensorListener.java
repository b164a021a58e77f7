/*
 * Turns sensor readings into a shake round. When any axis exceeds the threshold and no round is
 * running, it vibrates for 300 ms, starts the activity's shake animation and executes a
 * ShakeCallback task.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.telbevio.gui.ui.BoxShakeActivity;

/** A strong shake of the phone starts one round: vibrate, animate and ask the server for a prize. */
public class ShakeSensorListener implements SensorEventListener {

    private static final float THRESHOLD = 17;
    private final BoxShakeActivity activity;

    public ShakeSensorListener(BoxShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Each axis is tested on its own, so a reading of (3, 18, 9) starts a round while (12, 12,
        // 12) does not. While isShaking reports true, further readings are ignored.
        if ((Math.abs(x) > THRESHOLD || Math.abs(y) > THRESHOLD || Math.abs(z) > THRESHOLD) && !BoxShakeActivity.isShaking(activity)) {
            BoxShakeActivity.getVibrator(activity).vibrate(300);
            activity.startShaking();
            activity.new ShakeCallback().execute();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
