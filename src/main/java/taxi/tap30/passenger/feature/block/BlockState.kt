/*
 * Pairs a hint that may be null with a block action; @Keep keeps code shrinking from removing or
 * renaming it.
 */
package taxi.tap30.passenger.feature.block

import androidx.annotation.Keep

import jy.b_2 as BlockAction

@Keep
data class BlockState(
    val hint: String?,
    val action: BlockAction
)
