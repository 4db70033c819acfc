/*
 * Holds the fixed Dp sizes for the location map's bottom sheets and spacers, each as an object of
 * one sealed type that exposes height. Several sizes are sums of others, so changing a spacer also
 * changes every sheet that adds it.
 */
package app.selectlocation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal sealed class MapSheetHeight {
    abstract val height: Dp

    object SearchBarSheet : MapSheetHeight() {
        val searchBarHeight = 48.dp

        /**
         * 48 + 8 × 2 gives 64dp.
         */
        override val height: Dp = searchBarHeight + TinySpacer.height * 2
    }

    object RideRequestSheet : MapSheetHeight() {
        private val peekHeight = 52.dp
        val singleLocationHeight = peekHeight + MediumSpacer.height
        /**
         * With two rows plus one spacer this is 52 × 2 + 17 = 121dp, against 69dp for a single
         * row.
         */
        val fullHeight = peekHeight * 2 + MediumSpacer.height

        override val height: Dp = peekHeight
    }

    class ConditionalSpacer(isEmpty: Boolean) : MapSheetHeight() {
        override val height: Dp = if (isEmpty) 8.dp else 24.dp
    }

    object CollapsedSheetHeight : MapSheetHeight() {
        override val height: Dp = 56.dp
    }
    object MediumSpacer : MapSheetHeight() {
        override val height: Dp = 17.dp
    }

    object SmallSpacer : MapSheetHeight() {
        override val height: Dp = 16.dp
    }

    object ExtraSmallSpacer : MapSheetHeight() {
        override val height: Dp = 12.dp
    }

    object HeaderHeight : MapSheetHeight() {
        override val height: Dp = 50.dp
    }

    object TinySpacer : MapSheetHeight() {
        override val height: Dp = 8.dp
    }

    object ExpandedSheetHeight : MapSheetHeight() {
        /**
         * 52 + 16 × 2 gives 84dp.
         */
        override val height: Dp = 52.dp + SmallSpacer.height * 2
    }
}
