package ridepreviewscreen

import androidx.compose.ui.graphics.Color

/**
 * Colors used by the prebook item.
 */
data class PrebookColors(
    val titleColor: Color,
    val timeTextColor: Color,
    val chevronColor: Color,
)
