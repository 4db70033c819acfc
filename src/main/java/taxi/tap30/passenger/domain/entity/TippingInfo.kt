/*
 * Groups suggested Int charges, a Tip and a TipCurrency; Java serialization needs every field
 * Serializable.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@Keep
@StabilityInferred(parameters = 0)
data class TippingInfo(
    val suggestedCharges: List<Int>,
    val tip: Tip,
    val currency: TipCurrency
) : Serializable
