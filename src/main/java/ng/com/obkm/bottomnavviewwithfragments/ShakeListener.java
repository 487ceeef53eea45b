/*
 * Turns accelerometer readings into shake events. A reading counts as a strong movement when its
 * magnitude differs from gravity by at least the threshold, and the third such movement within one
 * second of the first calls the registered OnShakeListener. resume() registers with the sensor
 * manager and pause() unregisters. The move count and window start are kept in fields between
 * readings.
 */
package ng.com.obkm.bottomnavviewwithfragments;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and reports a shake: several strong movements within a short time.
 */
public class ShakeListener implements SensorEventListener {
    /** Acceleration beyond gravity, in m/s², that counts as one strong movement. */
    private static final float FORCE_THRESHOLD = 12f;
    /**
     * Length of the window, measured from the first strong movement, in which SHAKE_COUNT
     * movements must fall.
     */
    private static final long SHAKE_WINDOW_MS = 1000;
    private static final int SHAKE_COUNT = 3;

    public interface OnShakeListener {
        void onShake();
    }

    private final Context mContext;
    private SensorManager mSensorMgr;
    private OnShakeListener mShakeListener;
    private long mFirstMoveTime;
    private int mMoveCount;

    public ShakeListener(Context context) {
        mContext = context;
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }

    public void resume() {
        mSensorMgr = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorMgr.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void pause() {
        // The null check lets pause() run before any resume(), or twice in a row, without effect.
        if (mSensorMgr != null) {
            mSensorMgr.unregisterListener(this);
            mSensorMgr = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Example: a reading of (25, 0, 9.81) has a magnitude of about 26.86; minus gravity that
        // is about 17.05, over the threshold. A device lying still reads about (0, 0, 9.81) and
        // gives close to 0.
        double force = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        if (force < FORCE_THRESHOLD) {
            return;
        }
        // Event timestamps are in nanoseconds; dividing by 1,000,000 gives milliseconds to compare
        // with SHAKE_WINDOW_MS.
        long now = event.timestamp / 1000000;
        // Starts a new window on the first movement, or once more than a second has passed since
        // the window began. Movements at 0, 100 and 200 ms make a shake. At 0, 600 and 1200 ms
        // they do not: the third resets the count to 1.
        if (mMoveCount == 0 || now - mFirstMoveTime > SHAKE_WINDOW_MS) {
            mFirstMoveTime = now;
            mMoveCount = 0;
        }
        if (++mMoveCount >= SHAKE_COUNT) {
            // Resetting here makes a fourth movement open a fresh window instead of firing again
            // at once.
            mMoveCount = 0;
            if (mShakeListener != null) {
                mShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
