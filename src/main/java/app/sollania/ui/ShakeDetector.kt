/*
 * Wraps a sensor.shake.ShakeDetector so shakes reach the callback and the accelerometer is
 * listened to only while enabled. start builds the listener, setEnabled flips the flag, and
 * updateRegistration registers or unregisters to match it. The registered flag keeps either step
 * from running twice, and runCatching around the sensor calls drops their failures.
 */
package app.sollania.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

class ShakeDetector {

    private var shakeListener: sensor.shake.ShakeDetector? = null
    private var enabled = false
    private var registered = false

    fun start(context: Context, onShaked: () -> Unit) {
        runCatching {
            shakeListener = sensor.shake.ShakeDetector().apply {
                setOnShakeListener {
                    // Shakes are only reported while the detector is enabled
                    if (enabled) onShaked()
                }
            }
            updateRegistration(context)
        }
    }

    fun stop(context: Context) {
        runCatching {
            // This return leaves stop itself, so a detector that was never registered does
            // nothing.
            if (registered.not()) return
            registered = false
            val listener = shakeListener ?: return
            val sensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager.unregisterListener(listener)
        }
    }

    fun setEnabled(context: Context, enabled: Boolean) {
        // An unchanged value returns early, so repeated calls cause no extra registering or
        // unregistering.
        if (this.enabled == enabled) return
        this.enabled = enabled
        updateRegistration(context)
    }

    fun updateRegistration(context: Context) {
        if (enabled.not()) stop(context) else registerListener(context)
    }

    fun registerListener(context: Context) {
        runCatching {
            val listener = shakeListener
            // Skips when already registered or when start has not yet built the listener; enabling
            // before start still ends registered, because start calls updateRegistration.
            if (registered || listener == null) return
            registered = true
            val sensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val sensor =
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }
}
