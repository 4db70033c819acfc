/*
 * Shows everything in one lazy column. First comes an add entry for each favorite type the user
 * can add, then each saved favorite, then a 10.dp spacer at the end. Both click callbacks pass
 * straight through to the item composables, so the caller decides what adding and selecting do.
 */
package favorite.actions

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp


import favorite.FavoriteTypeUiModel
import favoriteui.FavoriteUiModel

@Composable
fun FavoriteItems(
    favoriteTypesUserCanAdd: ImmutableList<FavoriteTypeUiModel>,
    favorites: ImmutableList<FavoriteUiModel>,
    modifier: Modifier = Modifier,
    onAddFavoriteClicked: (FavoriteTypeUiModel) -> Unit,
    onFavoriteClicked: (FavoriteUiModel) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No key is given here, so these add entries are tracked by their position in the list.
        items(
            count = favoriteTypesUserCanAdd.size,
        ) { index ->
            AddFavoriteTypeItem(
                type = favoriteTypesUserCanAdd[index],
                onAddFavoriteClicked = onAddFavoriteClicked,
            )
        }
        // Favorites are keyed by id, so each item keeps its identity when the list reorders. Ids
        // must be unique, because LazyColumn throws on a duplicate key.
        items(
            count = favorites.size,
            key = { index -> favorites[index].id },
        ) { index ->
            val favorite = favorites[index]
            FavoriteItem(
                favorite = favorite,
                onFavoriteClicked = onFavoriteClicked,
            )
        }
        // The spacer is one unkeyed item after all favorites, and it is still added when both
        // lists are empty.
        item {
            Spacer(
                // 10.dp, the gap that ComposableSingletons.itemSpacerLambda holds for this item.
                modifier = Modifier.fillMaxWidth().height(10.dp)
            )
        }
    }
}
