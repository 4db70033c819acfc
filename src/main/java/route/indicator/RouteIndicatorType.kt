/*
 * Chooses which line segments surround a route icon. Middle draws lines above and below it, and
 * First puts a blank spacer of the same height in place of the top line. Last keeps the empty
 * default bottom, so it draws only the top line.
 */
package route.indicator

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

sealed class RouteIndicatorType {
    @Composable
    open fun BottomContent() {
    }

    @Composable
    abstract fun TopContent(height: Dp)

    @Immutable
    object Middle : RouteIndicatorType() {
        @Composable
        override fun BottomContent() = TrailingVerticalLine()

        @Composable
        override fun TopContent(height: Dp) = HeadingVerticalLine(height)
    }

    @Immutable
    object First : RouteIndicatorType() {
        @Composable
        override fun BottomContent() = TrailingVerticalLine()

        @Composable
        override fun TopContent(height: Dp) {
            Spacer(modifier = Modifier.height(height))
        }
    }

    @Immutable
    object Last : RouteIndicatorType() {
        @Composable
        override fun TopContent(height: Dp) = HeadingVerticalLine(height)
    }
}
