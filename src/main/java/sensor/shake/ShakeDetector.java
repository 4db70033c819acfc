/*
 * Detects a shake from three-axis sensor events by counting strong changes that each follow the
 * previous one within 200 ms. Seven such changes within 850 ms of the first fire the listener,
 * provided at least 2000 ms have passed since the last shake.
 */
package sensor.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener {
    public ShakeListener listener;
    public float lastZ = 0f;
    public float lastX = 0f;
    public float lastY = 0f;
    public long lastSampleTime = 0;
    public long windowStartTime = 0;
    public int shakeCount = 0;
    public long lastShakeTime = 0;
    public final long cooldownMs = 2000;
    public interface ShakeListener {
        void onShake();
    }

    /**
     * Clears the burst state but not lastShakeTime, so the cooldown survives a reset.
     */
    public final void reset() {
        windowStartTime = 0;
        shakeCount = 0;
        lastSampleTime = 0;
        lastX = 0f;
        lastY = 0f;
        lastZ = 0f;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float f = sensorEvent.values[0];
        float f2 = sensorEvent.values[1];
        float f3 = sensorEvent.values[2];

        // Counts strong, closely spaced movements; enough of them in a short window is a shake
        if (Math.abs(f + f2 + f3 - lastX - lastY - lastZ) > 16) {
            long j = System.currentTimeMillis();

            if (windowStartTime == 0) {
                windowStartTime = j;
                lastSampleTime = j;
            }
            if (j - lastSampleTime < 200) {
                lastSampleTime = j;
                shakeCount++;
                this.lastX = f;
                this.lastY = f2;
                this.lastZ = f3;
                // Example: strong changes every 100 ms reach the seventh count at 600 ms, which is
                // under 850, so the listener fires if the cooldown allows.
                if (shakeCount >= 7 && j - windowStartTime < 850 && System.currentTimeMillis() - lastShakeTime >= cooldownMs) {
                    lastShakeTime = System.currentTimeMillis();
                    listener.onShake();
                    reset();
                }
                return;
            }
            // A gap of 200 ms or more between strong changes drops the burst.
            reset();
        }
    }

    public void setOnShakeListener(ShakeListener shakeListener) {
        this.listener = shakeListener;
    }
}
