/*
 * Lays out a full-width, padded row with one FavoriteTypeButton for each model, in list order. It
 * turns each button's argument-free click into a call to onClicked with that button's type.
 */
package favorite.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.shapes.CalbevanTheme as AppTheme
import favorite.ui.FavoriteTypeButtonUiModel
import favorite.FavoriteTypeUiModel

@Composable
fun FavoriteTypeButtons(
    favoriteTypeButtons: ImmutableList<FavoriteTypeButtonUiModel>,
    modifier: Modifier = Modifier,
    onClicked: (FavoriteTypeUiModel) -> Unit,
) {
    Row(
        modifier = modifier
            .padding(AppTheme.paddings.p16)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // Each button gets weight 1f, so the buttons share the row width equally. The lambda
        // captures favoriteType, so each click reports its own button's type. An empty list gives
        // an empty padded row.
        favoriteTypeButtons.forEach { favoriteType ->
            FavoriteTypeButton(
                modifier = Modifier.weight(1f),
                favoriteType = favoriteType,
                onClicked = { onClicked(favoriteType.type) }
            )
        }
    }
}
