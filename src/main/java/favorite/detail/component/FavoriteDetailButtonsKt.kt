/*
 * Renders a centered column of two selector rows: an edit row with a pencil icon, then a remove
 * row with a delete icon. Each row's click is passed straight to its callback, and the composable
 * keeps no state of its own.
 */
package favorite.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRow
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import row.RowLeadingContent
import textframe.TextFrameContent

/**
 * Buttons for the favorite detail sheet, contains Edit and Remove buttons
 *
 * @param modifier [Modifier] applied on column contains all buttons.
 * @param onEditClicked callback when edit button clicked.
 * @param onRemoveClicked callback when remove button clicked.
 */
@Composable
fun FavoriteDetailButtons(
    modifier: Modifier = Modifier,
    onEditClicked: () -> Unit,
    onRemoveClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The edit title passes no color, so it keeps JustTitle's default; only the pencil icon is
        // tinted with the primary content color.
        CalbevanSelectorRow(
            textFrameContent = TextFrameContent.JustTitle(
                title = stringResource(BellazaStrings.bellaza_edit)
            ),
            onClick = onEditClicked,
            leadingContent = RowLeadingContent.Icon.Local(
                icon = BellazaIcons.ic_bellaza_pencil_line_fill,
                tint = CalbevanTheme.colors.content.primary
            )
        )
        // Placed below edit; unlike that row, both the title and the delete icon use the negative
        // content color, so the two rows differ in text color as well as icon.
        CalbevanSelectorRow(
            textFrameContent = TextFrameContent.JustTitle(
                title = stringResource(BellazaStrings.bellaza_remove),
                color = CalbevanTheme.colors.content.negative
            ),
            onClick = onRemoveClicked,
            leadingContent = RowLeadingContent.Icon.Local(
                icon = BellazaIcons.ic_bellaza_delete_fill,
                tint = CalbevanTheme.colors.content.negative
            )
        )
    }
}
