/*
 * Releases the rotation sensor by calling its dispose when the owning effect ends.
 */
package payment.carousel

import androidx.compose.runtime.DisposableEffectResult
import app.paymentcard.RotationSensor

internal class CarouselRotationEffect(
    private val rotationSensor: RotationSensor,
) : DisposableEffectResult {
    override fun dispose() {
        rotationSensor.dispose()
    }
}
