/*
 * Response wrapper whose transaction field holds a BlockPaymentDto with the redirect link.
 */
package taxi.tap30.passenger.feature.block.api

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class BlockPaymentResponseDto(val transaction: BlockPaymentDto)
