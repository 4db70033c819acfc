package favoriterow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme

/**
 * Colours of one item of the colourful favorite row: the pill's background and text, the icon's
 * tint, the icon circle's border and the shadow. The two styles read the theme during composition.
 */
@Immutable
class ColorfulFavoriteRowDefaults(
    val backgroundColor: Color,
    val textColor: Color,
    val iconTint: Color,
    val borderColor: Color,
    val shadowColor: Color,
) {
    companion object {
        /** A favorite that can be picked. */
        val UnselectedRowStyle: ColorfulFavoriteRowDefaults
            @Composable get() = ColorfulFavoriteRowDefaults(
                backgroundColor = GalrotixTheme.colors.surface.primary,
                textColor = GalrotixTheme.colors.content.primary,
                iconTint = GalrotixTheme.colors.content.primary,
                borderColor = GalrotixTheme.colors.border.primary,
                shadowColor = GalrotixTheme.colors.surface.overlayDark,
            )

        /** A favorite at (or near) a location that is already chosen. */
        val SelectedRowStyle: ColorfulFavoriteRowDefaults
            @Composable get() = ColorfulFavoriteRowDefaults(
                backgroundColor = GalrotixTheme.colors.surface.brandLight,
                textColor = GalrotixTheme.colors.content.primary,
                iconTint = GalrotixTheme.colors.surface.brand,
                borderColor = GalrotixTheme.colors.border.selected,
                shadowColor = GalrotixTheme.colors.surface.brand,
            )
    }
}
