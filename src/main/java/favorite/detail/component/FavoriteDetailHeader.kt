/*
 * Draws the header of the favorite detail sheet: a selector row with the title, the optional
 * description, an icon for the favorite type and a trailing close button, then a thin divider
 * line. A null title draws nothing.
 */
package favorite.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRow
import app.bellaza.core.ui.designsystem.components.row.selector.SelectorRowTrailingContent
import app.shapes.CalbevanTheme
import favorite.actions.FavoriteIcon
import favorite.actions.getSelectedFavoriteTypeIcon
import favorite.FavoriteTypeUiModel
import row.RowLeadingContent
import textframe.TextFrameContent

@Composable
fun FavoriteDetailHeader(
    title: String?,
    description: String?,
    type: FavoriteTypeUiModel,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    // Returning before any UI is emitted means a null title shows no header and no divider, even
    // when a description is present.
    if (title == null) return

    // A null description picks the title-only frame, so title "Home" with no description gives
    // JustTitle("Home").
    val textFrame = if (description != null) {
        TextFrameContent.TitleAndDescription(title, description)
    } else {
        TextFrameContent.JustTitle(title)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row's own click does nothing. Only the close button in the trailing slot reacts, by
        // calling onCloseClicked.
        CalbevanSelectorRow(
            textFrameContent = textFrame,
            onClick = {},
            modifier = Modifier,
            leadingContent = RowLeadingContent.Icon.Dynamic {
                FavoriteIcon(
                    icon = getSelectedFavoriteTypeIcon(type),
                    size = 32.dp,
                    padding = 6.dp
                )
            },
            content = SelectorRowTrailingContent.Dynamic {
                FavoriteDetailCloseButton(onClick = onCloseClicked)
            }
        )

        // This Spacer acts as a divider: it is 1 dp tall and full width, filled with the primary
        // border color, with p8 padding above and below.
        Spacer(
            modifier = Modifier
                .padding()
                .padding(vertical = CalbevanTheme.paddings.p8)
                .height(1.dp)
                .fillMaxWidth()
                .background(CalbevanTheme.colors.border.primary)
        )
    }
}
