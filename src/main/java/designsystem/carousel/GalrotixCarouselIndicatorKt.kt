/*
 * Draws a centred row of pill-shaped dots that marks the current carousel page. The public
 * composable repeats one private item per page and passes each item whether its index equals
 * selectedIndex, plus the shared colours. Each item animates its own width over 300ms, so one dot
 * shrinks while another grows.
 */
package designsystem.carousel

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * A count of zero or less draws an empty row, and a selectedIndex outside 0 until count widens no
 * dot.
 */
@Composable
fun GalrotixCarouselIndicator(
    count: Int, selectedIndex: Int, modifier: Modifier = Modifier,
    colors: CarouselIndicatorColors = CarouselIndicatorColors.withDefaults(),
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        repeat(count) {
            // Only exact equality marks a dot, so at most one is wide at a time.
            val selected = selectedIndex == it
            IndicatorItem(selected = selected, colors = colors)
        }
    }
}

/**
 * Height stays 6dp, so an unselected dot is 6 by 6 and the selected one is 14 by 6.
 */
@Composable
private fun IndicatorItem(
    selected: Boolean,
    colors: CarouselIndicatorColors,
) {
    // The selected indicator widens from 6dp to 14dp
    val animatedWidth = animateDpAsState(
        targetValue = if (selected) 14.dp else 6.dp,
        animationSpec = tween(300, easing = EaseInOut),
        label = "carousel current item indicator animation"
    )

    val currentItemIndicatorColor =
        if (selected) colors.selectedColor else colors.unselectedColor

    // Clipping before the border and background keeps both inside the pill outline.
    Box(
        modifier = Modifier
            .padding(horizontal = GalrotixTheme.paddings.padding2, vertical = GalrotixTheme.paddings.padding4)
            .clip(GalrotixTheme.shapes.pill)
            .border(1.dp / 2, colors.borderColor, GalrotixTheme.shapes.pill)
            .size(width = animatedWidth.value, height = 6.dp)
            .background(currentItemIndicatorColor)
    )
}
