/*
 * Renders one favorite as a full-width selector row and sends its click back to the caller.
 * FavoriteItem picks a text layout from the favorite's fields. It draws a type-specific icon at
 * the leading edge and a more-vertical icon at the trailing edge. It wraps the click in a
 * remembered lambda that calls invokeFavoriteClick, which passes the same favorite to the
 * callback.
 */
package favorite.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRow
import app.bellaza.core.ui.designsystem.components.row.selector.SelectorRowTrailingContent

import app.bellaza.icons.BellazaIcons

import app.resources.compose.painterResource

import app.shapes.CalbevanTheme

import favoriteui.FavoriteUiModel

import row.RowLeadingContent

import textframe.TextFrameContent

@Composable
fun FavoriteItem(
    favorite: FavoriteUiModel,
    modifier: Modifier = Modifier,
    onFavoriteClicked: (FavoriteUiModel) -> Unit,
) {
    // A blank or whitespace-only address, such as " ", falls through to the title-only layout, so
    // no empty description line is shown.
    val frameContent = if (favorite.address.isNotBlank()) {
        TextFrameContent.TitleAndDescription(
            title = favorite.title,
            description = favorite.address,
        )
    } else {
        TextFrameContent.JustTitle(
            title = favorite.title,
        )
    }
    // The click lambda is remembered with both the callback and the favorite as keys. A new lambda
    // is built only when either of them changes, not on every recomposition.
    CalbevanSelectorRow(
        textFrameContent = frameContent,
        leadingContent = RowLeadingContent.Icon.Dynamic {
            FavoriteIcon(
                getSelectedFavoriteTypeIcon(favorite.type),
                32.dp,
                6.dp,
            )
        },
        onClick = remember(
            onFavoriteClicked, favorite
        ) {
            { invokeFavoriteClick(onFavoriteClicked, favorite) }
        },
        modifier = modifier.fillMaxWidth(),
        content = SelectorRowTrailingContent.Icon(
            painter = painterResource(BellazaIcons.ic_bellaza_more_vertical),
            tint = CalbevanTheme.colors.content.primary,
        ),
    )
}

/**
 * Passes the favorite unchanged to the callback; it is called only from the row's remembered click
 * lambda.
 */
internal fun invokeFavoriteClick(
    onFavoriteClicked: (FavoriteUiModel) -> Unit,
    favorite: FavoriteUiModel,
) {
    onFavoriteClicked(favorite)
}
