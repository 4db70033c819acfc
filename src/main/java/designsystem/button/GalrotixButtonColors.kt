/*
 * Holds a button's background and content colors, and picks the enabled or disabled color for each
 * from a single flag.
 */
package designsystem.button

import androidx.compose.ui.graphics.Color

public data class GalrotixButtonColors(
    val background: ButtonBackground,
    val enabledContentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
) {

    public fun backgroundColor(enabled: Boolean): Color {
        // A Gradient has no single color, so it maps to Transparent here.
        val solidBackground = when (background) {
            is ButtonBackground.Solid -> background.color
            is ButtonBackground.Gradient -> Color.Transparent
        }
        // When disabled, this returns disabledBackgroundColor for either kind of background.
        return if (enabled) solidBackground else disabledBackgroundColor
    }

    public fun contentColor(enabled: Boolean): Color {
        return if (enabled) enabledContentColor else disabledContentColor
    }
}
