/*
 * Renders one tappable row that offers to add a favorite of a given type. The row shows a
 * type-specific title and a 32dp circular icon. Title and icon each come from a `when` over
 * FavoriteTypeUiModel with no else branch, so a new type must be mapped in both
 * `getFavoriteTypeTitle` and `getAddFavoriteTypeIcon`.
 */
package favorite.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRow
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import favorite.FavoriteTypeUiModel
import row.RowLeadingContent
import textframe.TextFrameContent

@Composable
internal fun AddFavoriteTypeItem(
    type: FavoriteTypeUiModel,
    modifier: Modifier = Modifier,
    onAddFavoriteClicked: (FavoriteTypeUiModel) -> Unit
) {
    // The click lambda is remembered with both the callback and the type as keys. The row keeps
    // one lambda instance across recompositions, and a change to the type still yields a lambda
    // that reports the new value.
    val onClick = remember(onAddFavoriteClicked, type) { { onAddFavoriteClicked(type) } }

    CalbevanSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(getFavoriteTypeTitle(favoriteTypeUiModel = type))
        ),
        modifier = modifier.fillMaxWidth(),
        leadingContent = RowLeadingContent.Icon.Dynamic(
            content = { FavoriteIcon(icon = getAddFavoriteTypeIcon(favoriteType = type), size = 32.dp, padding = 6.dp) }
        ),
        onClick = onClick
    )
}

@Composable
internal fun getFavoriteTypeTitle(
    favoriteTypeUiModel: FavoriteTypeUiModel
): dev.icerock.moko.resources.StringResource {
    // Other maps to the generic selected-address string rather than an add-specific label.
    return when (favoriteTypeUiModel) {
        FavoriteTypeUiModel.Work -> AppStrings.bellaza_add_workplace
        FavoriteTypeUiModel.Home -> AppStrings.bellaza_add_home
        FavoriteTypeUiModel.Other -> AppStrings.bellaza_add_selected_address
    }
}
