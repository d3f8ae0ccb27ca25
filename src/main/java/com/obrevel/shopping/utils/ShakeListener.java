/*
 * Turns accelerometer readings into shake callbacks. The constructor already registers for sensor
 * events, so stop must be called to release the sensor, and start registers again. Each event
 * compares the length of the acceleration vector with the threshold and calls the listener if one
 * is set.
 */
package com.obrevel.shopping.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer (from creation on) and calls its OnShakeListener when the
 * acceleration passes about twice the gravity.
 */
public class ShakeListener implements SensorEventListener {

	/**
	 * About 19.6 m/s². A device at rest reads about 9.8, so only an added jolt triggers.
	 */
	private static final float SHAKE_THRESHOLD = 2 * SensorManager.GRAVITY_EARTH;

	public interface OnShakeListener {
		void onShake();
	}

	private SensorManager sensorManager;
	private OnShakeListener onShakeListener;

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		start();
	}

	public void start() {
		// onShake fires on every event above the threshold. There is no debouncing between events.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Magnitude of the vector. For example, readings (12, 10, 9) give sqrt(325) ≈ 18.0, which
		// is below the threshold.
		if (onShakeListener != null && Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD) {
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
