/*
 * Draws one selectable favorite-type button: a clickable column holding a round icon above a text
 * label. The selection flag on FavoriteTypeButtonUiModel only changes the icon's background and
 * tint colors, while its type picks the icon and the label through the two mapping functions
 * below. A click calls onClicked with no arguments, so the caller decides which type was chosen.
 */
package favorite.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme
import app.bellaza.icons.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import dev.icerock.moko.resources.ImageResource as DrawableResource
import dev.icerock.moko.resources.StringResource
import favorite.actions.FavoriteIcon
import favorite.ui.FavoriteTypeButtonUiModel
import favorite.FavoriteTypeUiModel

@Composable
fun FavoriteTypeButton(
    favoriteType: FavoriteTypeButtonUiModel,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    // Remembered so the same interaction source is kept across recompositions instead of being
    // created again on each one.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            // No ripple on click
            indication = null,
            onClick = { onClicked() },
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        // Selection swaps both colors together: inversePrimary background with onInverse tint when
        // selected, tertiary background with primary tint otherwise.
        FavoriteIcon(
            icon = getFavoriteItemIcon(favoriteType.type),
            size = 40.dp,
            padding = 8.dp,
            backgroundColor = if (favoriteType.isSelected) AppTheme.colors.surface.inversePrimary else AppTheme.colors.surface.tertiary,
            iconColor = if (favoriteType.isSelected) AppTheme.colors.content.onInverse else AppTheme.colors.content.primary,
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The label keeps the primary content color whether or not the button is selected.
        Text(
            text = stringResource(getFavoriteItemTitle(favoriteType.type)),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.label.small
        )
    }
}

@Composable
fun getFavoriteItemIcon(type: FavoriteTypeUiModel): DrawableResource {
    // Because this when is used as an expression, it must cover every FavoriteTypeUiModel value,
    // so adding a type needs a new branch here.
    return when (type) {
        FavoriteTypeUiModel.Home -> AppIcons.ic_bellaza_home_fill
        FavoriteTypeUiModel.Work -> AppIcons.ic_bellaza_briefcase_fill
        FavoriteTypeUiModel.Other -> AppIcons.ic_bellaza_star_fill
    }
}

@Composable
fun getFavoriteItemTitle(type: FavoriteTypeUiModel): StringResource {
    // This also has to cover every FavoriteTypeUiModel value, so a new type needs a title branch
    // here as well as an icon branch above.
    return when (type) {
        FavoriteTypeUiModel.Home -> AppStrings.bellaza_home
        FavoriteTypeUiModel.Work -> AppStrings.bellaza_workplace
        FavoriteTypeUiModel.Other -> AppStrings.bellaza_desired_address
    }
}
