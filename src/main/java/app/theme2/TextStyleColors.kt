package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The style in the theme's primary content colour.
 */
val TextStyle.contentPrimary: TextStyle
    @Composable
    get() = copy(color = GalrotixTheme.colors.content.primary)

/**
 * The style in the theme's tertiary content colour.
 */
val TextStyle.contentTertiary: TextStyle
    @Composable
    get() = copy(color = GalrotixTheme.colors.content.tertiary)
