/*
 * Block state carrying a nullable hint and a nullable BlockActionDto.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class BlockStateDto(
    val hint: String?,
    val action: BlockActionDto?,
)
