/*
 * Shows a horizontal row of the user's saved favorites followed by the favorite types they can
 * still add, with a thin divider line underneath. The view model comes from Koin, and its state
 * supplies both lists. Tapping a saved favorite goes to the caller's onFavoriteClicked callback.
 * Tapping an addable type goes to the view model's addFavoriteClicked instead.
 */
package app.favorites.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme
import app.ui.viewmodel.state
import favorite.actions.getFavoriteTypeTitle
import favorite.FavoriteTypeUiModel
import favoriteui.FavoriteUiModel
import favorites.ui.component.FavoriteItem
import favorites.ui.component.HandleFavoritesActions

@Composable
fun Favorites(
    modifier: Modifier = Modifier,
    onFavoriteClicked: (FavoriteUiModel) -> Unit
) {
    // Koin supplies the view model, and this one instance is used both for reading state and for
    // handling add-type clicks below.
    val viewModel = koinViewModel<FavoritesViewModel>()
    // Delegated read of the view model's state, so this composable recomposes when that state
    // changes.
    val state by viewModel.state()

    // Receives a lambda that returns the view model rather than the view model itself.
    HandleFavoritesActions { viewModel }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Saved favorites and addable types share one LazyRow, so they scroll together, with
            // saved ones first.
            val savedFavorites = state.savedFavorites
            // Keying by id keeps each saved item's composition tied to its favorite across list
            // changes, so ids must be unique or LazyRow throws.
            items(
                items = savedFavorites,
                key = { favorite -> favorite.id },
                contentType = { null }
            ) { favorite ->
                FavoriteItem(
                    title = favorite.title,
                    type = favorite.type,
                    isSelected = true,
                    isClickEnabled = true,
                    onClick = { onFavoriteClicked(favorite) }
                )
            }

            // Without a key, these items are tracked by their position in the list.
            val typesUserCanAdd = state.favoriteTypesUserCanAdd
            items(
                items = typesUserCanAdd,
                contentType = { null },
            ) { favoriteType ->
                val title = stringResource(getFavoriteTypeTitle(favoriteType))
                // Every type is shown unselected, but Other cannot be clicked.
                FavoriteItem(
                    title = title,
                    type = favoriteType,
                    isSelected = false,
                    isClickEnabled = favoriteType != FavoriteTypeUiModel.Other, // Disable "Add other".
                    onClick = { viewModel.addFavoriteClicked(favoriteTypeUiModel = favoriteType) }
                )
            }
        }

        // Full-width 1dp divider below the row, in the theme's tertiary surface colour.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppTheme.colors.surface.tertiary),
        )
    }
}
