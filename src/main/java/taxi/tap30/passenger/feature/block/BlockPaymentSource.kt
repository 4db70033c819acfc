/*
 * Wraps one PaymentSource value; @Keep stops code shrinking from removing or renaming it.
 */
package taxi.tap30.passenger.feature.block

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class BlockPaymentSource(val source: PaymentSource)
