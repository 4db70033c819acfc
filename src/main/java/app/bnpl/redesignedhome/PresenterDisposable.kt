package app.bnpl.redesignedhome

import androidx.compose.runtime.DisposableEffectResult

import app.paymentcard.RotationSensor

// Releases the rotation sensor when the effect leaves the composition.
class PresenterDisposable(private val sensor: RotationSensor) : DisposableEffectResult {
    /**
     * Runs when the card leaves composition or the sensor key changes.
     */
    override fun dispose() { sensor.dispose() }
}
