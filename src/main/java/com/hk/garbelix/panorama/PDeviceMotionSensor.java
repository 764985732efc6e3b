/*
 * Feeds rotation-vector sensor readings to a listener as a quaternion x, y, z, w. start and stop
 * are idempotent through mRunning. onPause and onResume wrap them, so a sensor running at pause is
 * restarted on resume while a stopped one stays stopped.
 */
package com.hk.garbelix.panorama;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class PDeviceMotionSensor implements SensorEventListener {

    private String TAG = "PDeviceMotionSensor";
    private boolean mRunning = false;
    /**
     * Remembers whether onPause stopped a running sensor; a second onPause before onResume finds
     * it stopped and clears this, so onResume will not restart it.
     */
    private boolean mRunning_onPause = false;

    private Context mContext;
    private Sensor mDMSensor;

    private long mLastMotionTime = 0;

    private long mCount = 0;

    public interface DeviceMotionListener {
        void onDeviceMotionChanged(float x, float y, float z, float w);
    }

    private DeviceMotionListener mListener;

    public PDeviceMotionSensor(Context context, DeviceMotionListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void start() {
        if (mRunning) {
            return;
        }
        startInternal();
        mRunning = true;
    }

    private void startInternal() {
        SensorManager mSensorManager = (SensorManager) mContext.getSystemService(
                                           Context.SENSOR_SERVICE);
        // The sensor is looked up once and reused on later starts.
        if (null == mDMSensor) {
            mDMSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        }

        // No Handler is passed, so events are delivered on the main thread at game rate.
        mSensorManager.registerListener(this, mDMSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        if (!mRunning) {
            return;
        }
        stopInternal();
        mRunning = false;
    }

    private void stopInternal() {
        SensorManager mSensorManager = (SensorManager) mContext.getSystemService(
                                           Context.SENSOR_SERVICE);
        // Unregisters this listener from every sensor, not only the rotation vector.
        mSensorManager.unregisterListener(this);
    }

    public void onPause() {
        if (mRunning) {
            mRunning_onPause = true;
            stop();
        } else {
            mRunning_onPause = false;
        }
    }

    public void onResume() {
        if (mRunning_onPause) {
            mRunning_onPause = false;
            start();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from any other sensor type are ignored.
        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }

        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];
        final float w;
        // When values has fewer than four entries, w is rebuilt from x²+y²+z²+w²=1. For example, x
        // 0.6, y 0, z 0 gives v 0.64 and w 0.8, and a negative v from rounding gives w 0.
        if (event.values.length >= 4) {
            w = event.values[3];
        } else {
            final float v = 1.0f - x * x - y * y - z * z;
            w = (v > 0) ? (float)Math.sqrt(v) : 0;
        }

        // Called for every event with no rate limiting of its own.
        mListener.onDeviceMotionChanged(x, y, z, w);

    }
}
