/*
 * Draws one rounded chip with an icon and a label. The isSelected flag chooses between the type's
 * selected icon and its add icon. The isClickEnabled flag turns tapping on or off without changing
 * the look. The caller supplies every value, and the chip keeps no state.
 */
package favorites.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme
import favorite.FavoriteTypeUiModel
import favorite.actions.FavoriteIcon
import favorite.actions.getAddFavoriteTypeIcon
import favorite.actions.getSelectedFavoriteTypeIcon

/**
 * One chip of the favourites row: a saved favourite (selected) shows its type's icon, a type the
 * user can still add shows the "add" icon. A chip that is not click-enabled ignores taps.
 */
@Composable
fun FavoriteItem(
    title: String,
    type: FavoriteTypeUiModel,
    isSelected: Boolean,
    isClickEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The outer p4 padding comes before clip, so it is spacing
    // between chips. Clip comes before background and clickable, so the fill and the ripple both
    // take the circle shape. The last padding is inside the tap area.
    Row(
        modifier = modifier
            .padding(horizontal = CalbevanTheme.paddings.p4)
            .clip(CalbevanTheme.shapes.circle)
            .background(CalbevanTheme.colors.surface.secondary)
            .clickable(enabled = isClickEnabled, onClick = onClick)
            .padding(horizontal = CalbevanTheme.paddings.p8, vertical = CalbevanTheme.paddings.p4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is 24dp with 4dp padding; only its source changes with isSelected, not its
        // size.
        FavoriteIcon(
            icon = if (isSelected) getSelectedFavoriteTypeIcon(type) else getAddFavoriteTypeIcon(type),
            size = 24.dp,
            padding = 4.dp,
        )
        // The p4 spacer is the only gap between the icon and the label.
        Spacer(Modifier.size(CalbevanTheme.paddings.p4))
        // The title uses the small label style in the primary content colour.
        Text(
            text = title,
            color = CalbevanTheme.colors.content.primary,
            style = CalbevanTheme.typography.label.small,
        )
    }
}
