/*
 * Pairs a currency text with a Float exchange rate; @Keep shields it from code shrinking.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@Keep
@StabilityInferred(parameters = 1)
data class TipCurrency(
    val text: String,
    val currencyExchangeRate: Float
) : Serializable
