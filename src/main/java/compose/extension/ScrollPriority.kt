package compose.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize

/**
 * A wrapper Composable that modifies the touch slop threshold to influence scroll intent detection.
 *
 * This component adjusts how much finger movement is required before the system interprets it as a scroll gesture.
 * Increasing the [touchSlopScale] value raises the threshold, giving child composables more opportunity to capture touch events.
 *
 * @param modifier A [Modifier] to apply to the outer [Box] container.
 * @param touchSlopScale A scaling factor for the default `touchSlop` value. Higher values make the parent less responsive to scroll gestures,
 * favoring child composables that respond to touch events (e.g., buttons, swipeables).
 * @param content The composable content wrapped by this container.
 */
@Composable
fun HorizontalScrollPriority(
    modifier: Modifier = Modifier,
    touchSlopScale: Float = 3f,
    content: @Composable () -> Unit,
) {
    val currentViewConfiguration = LocalViewConfiguration.current
    // Keyed on both inputs, so a new base configuration or scale builds a fresh object instead of
    // keeping stale values.
    val modifiedViewConfiguration = remember(currentViewConfiguration, touchSlopScale) {
        // Every value except touchSlop is passed through from the outer configuration, so only
        // scroll detection changes for the children.
        object : ViewConfiguration {
            override val longPressTimeoutMillis: Long
                get() = currentViewConfiguration.longPressTimeoutMillis
            override val doubleTapTimeoutMillis: Long
                get() = currentViewConfiguration.doubleTapTimeoutMillis
            override val doubleTapMinTimeMillis: Long
                get() = currentViewConfiguration.doubleTapMinTimeMillis
            /**
             * For example, a base slop of 8 px with the default scale of 3 gives 24 px. A scale
             * under 1 lowers the threshold instead.
             */
            override val touchSlop: Float
                get() = currentViewConfiguration.touchSlop * touchSlopScale
            override val maximumFlingVelocity: Float
                get() = currentViewConfiguration.maximumFlingVelocity
            override val minimumTouchTargetSize: DpSize
                get() = currentViewConfiguration.minimumTouchTargetSize
            override val handwritingGestureLineMargin: Float
                get() = currentViewConfiguration.handwritingGestureLineMargin
            override val handwritingSlop: Float
                get() = currentViewConfiguration.handwritingSlop
        }
    }

    // Apply modified configuration to children
    CompositionLocalProvider(LocalViewConfiguration provides modifiedViewConfiguration) {
        Box(modifier = modifier) {
            content()
        }
    }
}
