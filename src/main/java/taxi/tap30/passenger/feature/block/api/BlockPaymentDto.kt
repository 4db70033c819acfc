/*
 * Carries the redirect link that a block payment response nests under its transaction.
 */
package taxi.tap30.passenger.feature.block.api

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class BlockPaymentDto(val redirectLink: String)
