/*
 * Maps an item's state or highlight flag to theme colors and image options, so that service rows
 * can draw disabled items dimmed and the chosen item on a tinted surface. Each function reads the
 * current theme, so it can only be called during composition.
 */
package app.preview3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designsystem.extension.ImageOptions
import app.theme2.GalrotixTheme

@Composable
internal fun titleColor(itemState: ItemState): Color {
    return if (itemState != ItemState.Disabled) {
        GalrotixTheme.colors.content.primary
    } else {
        GalrotixTheme.colors.content.disable
    }
}

@Composable
internal fun subtitleColor(itemState: ItemState): Color {
    return if (itemState != ItemState.Disabled) {
        GalrotixTheme.colors.content.tertiary
    } else {
        GalrotixTheme.colors.content.secondary
    }
}

@Composable
internal fun serviceBackgroundColor(isHighlighted: Boolean): Color {
    return if (isHighlighted) GalrotixTheme.colors.surface.tertiary else Color.Transparent
}

/**
 * Unlike the single-argument overload, a highlight counts here only when the state is also
 * Selected, and the fallback is the primary surface rather than transparent.
 */
@Composable
internal fun serviceBackgroundColor(state: ItemState, isHighlighted: Boolean): Color {
    return if (isHighlighted && state == ItemState.Selected) {
        GalrotixTheme.colors.surface.tertiary
    } else {
        GalrotixTheme.colors.surface.primary
    }
}

@Composable
internal fun imageOptions(itemState: ItemState): ImageOptions {
    return if (itemState != ItemState.Disabled) {
        ImageOptions()
    } else {
        // Disabled items draw their image at half opacity, while every other state keeps the
        // default options.
        ImageOptions(alpha = 0.5f)
    }
}
