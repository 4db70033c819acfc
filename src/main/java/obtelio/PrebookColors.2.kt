package obtelio

import androidx.compose.ui.graphics.Color

/**
 * One colour per row element, resolved from selection and time by getPrebookColors.
 */
data class PrebookColors(
    val titleColor: Color,
    val timeTextColor: Color,
    val chevronColor: Color
)
