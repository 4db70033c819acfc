/*
 * Sealed holder of an immutable chip list; Filled and Hugged carry identical data and differ only
 * in the layout GalrotixChips chooses for them.
 */
package app.ui

import kotlinx.collections.immutable.ImmutableList

sealed class ChipType(
    open val data: ImmutableList<ChipData>
) {
    data class Filled(
        override val data: ImmutableList<ChipData>
    ) : ChipType(data)

    data class Hugged(
        override val data: ImmutableList<ChipData>
    ) : ChipType(data)
}
