/*
 * Holds a button's fill and content colors and picks the enabled or disabled value from a flag.
 */
package app.size

import androidx.compose.ui.graphics.Color

data class CalbevanButtonColors(
    val background: ButtonBackground,
    val enabledContentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
) {
    fun backgroundColor(enabled: Boolean): Color {
        // A gradient background has no single Color, so when enabled this returns Transparent for
        // it.
        val currentBackgroundColor =
            if (background is ButtonBackground.SolidBackground) background.color
            else Color.Transparent
        return if (!enabled) disabledBackgroundColor else currentBackgroundColor
    }

    fun contentColor(enabled: Boolean): Color {
        return if (enabled) enabledContentColor else disabledContentColor
    }
}
