/*
 * Turns gravity and magnetic-field sensor readings into a stream of Rotation values in degrees.
 * start() registers this listener for both sensors at UI rate, and dispose() unregisters it. In
 * between, onSensorChanged keeps the latest reading of each sensor and, once both exist, publishes
 * derived angles to a state flow.
 */
package app.paymentcard

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.view.util.isNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class RotationSensor(
    private val context: Context
) : SensorEventListener {

    /**
     * These are the latest raw readings. Both must be non-null before a rotation can be computed,
     * and each is replaced on every event of its type.
     */
    private var gravity: FloatArray? = null
    private var magneticField: FloatArray? = null

    private val mutableRotation: MutableStateFlow<Rotation?> = MutableStateFlow(
        value = null
    )
    /**
     * Null is filtered out, so collectors get nothing until both sensor types have reported. Being
     * a StateFlow, it also drops repeats of an equal rotation.
     */
    val rotationFlow: Flow<Rotation> = mutableRotation.filterNotNull()

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) = Unit

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_GRAVITY) {
            gravity = event.values
        }
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticField = event.values
        }

        if (gravity.isNotNull() && magneticField.isNotNull()) {
            val rotationMatrix = FloatArray(9)
            // When no matrix can be computed, nothing is emitted and the previous rotation stays
            // current.
            val success = SensorManager.getRotationMatrix(
                rotationMatrix,
                FloatArray(9),
                gravity,
                magneticField
            )
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)
                // getOrientation fills azimuth, pitch and roll in radians. Roll (index 2) becomes
                // the x rotation and pitch (index 1) the y rotation.
                val xRotation = Math.toDegrees(orientation[2].toDouble()).toFloat()
                val yRotation = Math.toDegrees(orientation[1].toDouble()).toFloat()

                mutableRotation.value = Rotation(
                    xRotationInDegrees = xRotation,
                    yRotationInDegrees = yRotation
                )
            }
        }
    }

    fun getSensorManager() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun start() {
        val sensorManager = getSensorManager()

        val gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
        val magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorManager.registerListener(
            this,
            gravitySensor,
            SensorManager.SENSOR_DELAY_UI
        )
        sensorManager.registerListener(
            this,
            magneticFieldSensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    fun dispose() {
        // One call removes this listener from both sensors. The stored readings and the last
        // rotation are kept for a later start().
        getSensorManager().unregisterListener(this)
    }
}
