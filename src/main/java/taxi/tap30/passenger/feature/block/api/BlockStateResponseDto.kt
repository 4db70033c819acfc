/*
 * Response wrapper around a BlockStateDto that is nullable, so callers must handle a response
 * without a block state.
 */
package taxi.tap30.passenger.feature.block.api

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import taxi.tap30.passenger.domain.entity.BlockStateDto

@Keep
@StabilityInferred(parameters = 0)
data class BlockStateResponseDto(val blockState: BlockStateDto?)
