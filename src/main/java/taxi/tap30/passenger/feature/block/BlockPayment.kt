/*
 * Holds the redirect link for a block payment; @Keep stops shrinking from removing it.
 */
package taxi.tap30.passenger.feature.block

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class BlockPayment(val redirectLink: String)
