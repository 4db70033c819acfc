/*
 * Builds magenta gradient brushes for two NoticeButton variants, with each stop's alpha eased
 * between two intensities across count evenly spaced stops.
 */
package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun NoticeButton.asBrush(count: Int = 20): Brush? {
    return when (this) {
        is NoticeButton.NoButton -> this.linearGradientBrush(count)
        is NoticeButton.SingleButton -> this.radialGradientBrush(count)
        else -> null
    }
}

fun NoticeButton.NoButton.linearGradientBrush(count: Int): Brush {
    return Brush.linearGradient(
        colors = List(count) {
            // Stop i sits at fraction i/(count-1), so count 20 gives 0, 1/19, …, 1 before easing.
            Color.Magenta.copy(alpha = lerp(startIntensity, endIntensity, easing.transform((it * 1f) / ((count - 1)))))
        },
        start = start,
        end = end,
    )
}

fun NoticeButton.SingleButton.radialGradientBrush(count: Int): Brush {
    return Brush.radialGradient(
        colors = List(count) {
            // This uses the same stop spacing as the linear brush, going from the center intensity
            // out to the radius intensity.
            Color.Magenta.copy(alpha = lerp(centerIntensity, radiusIntensity, easing.transform((it * 1f) / ((count - 1)))))
        },
        center = center,
        radius = radius,
    )
}
