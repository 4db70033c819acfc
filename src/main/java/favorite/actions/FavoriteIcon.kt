/*
 * Provides the circular tinted icon used by favorite rows, plus two mappings from a favorite type
 * to an image. One mapping is for the add state and one is for the selected state. FavoriteIcon
 * draws whatever resource it is given inside a filled circle, and the two getters only pick the
 * resource.
 */
package favorite.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import app.bellaza.icons.BellazaIcons as AppIcons
import app.shapes.CalbevanTheme as AppTheme
import app.resources.compose.painterResource
import favorite.FavoriteTypeUiModel

@Composable
internal fun FavoriteIcon(
    icon: dev.icerock.moko.resources.ImageResource,
    size: Dp,
    padding: Dp,
    backgroundColor: Color = AppTheme.colors.surface.accentLight,
    iconColor: Color = AppTheme.colors.surface.accent,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. size fixes the outer box, background fills that whole box as a
    // circle, and padding comes last so it shrinks only the image. For example, size 32dp with
    // padding 6dp leaves a 20dp image inside a 32dp circle.
    Image(
        modifier = modifier
            .size(size)
            .background(color = backgroundColor, shape = AppTheme.shapes.circle)
            .padding(padding),
        painter = painterResource(icon),
        colorFilter = ColorFilter.tint(iconColor),
        contentDescription = null,
    )
}

@Composable
internal fun getAddFavoriteTypeIcon(
    favoriteType: FavoriteTypeUiModel
): dev.icerock.moko.resources.ImageResource {
    // Other uses a plain plus icon, while Work and Home use add-marked outline variants of their
    // glyphs.
    return when (favoriteType) {
        FavoriteTypeUiModel.Work -> AppIcons.ic_bellaza_add_briefcase_outline_rounded
        FavoriteTypeUiModel.Home -> AppIcons.ic_bellaza_add_home_outline_rounded
        FavoriteTypeUiModel.Other -> AppIcons.ic_bellaza_plus
    }
}

@Composable
internal fun getSelectedFavoriteTypeIcon(
    favoriteType: FavoriteTypeUiModel
): dev.icerock.moko.resources.ImageResource {
    return when (favoriteType) {
        FavoriteTypeUiModel.Work -> AppIcons.ic_bellaza_briefcase_outline
        FavoriteTypeUiModel.Home -> AppIcons.ic_bellaza_home_outline
        // Other is shown with a star once selected, in place of the plus used on the add row.
        FavoriteTypeUiModel.Other -> AppIcons.ic_bellaza_star_outline
    }
}
