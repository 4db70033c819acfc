/*
 * Shows the favorites screen: it gets a FavoriteViewModel from Koin, observes its state and passes
 * that state and the view model's click handlers to a stateless layout. Recomposition follows each
 * new state, and every user event, system back included, goes back to the view model instead of
 * changing local state.
 */
package app.favorite.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import favorite.FavoriteTypeUiModel
import favoriteui.FavoriteUiModel
import app.shapes.CalbevanTheme
import platform2.BackHandler
import app.ui.viewmodel.state
import favorite.actions.FavoriteHeader
import favorite.actions.FavoriteItems
import favorite.actions.HandleFavoriteActions
import org.koin.androidx.compose.koinViewModel

@Composable
fun FavoriteScreen() {
    val viewModel = koinViewModel<FavoriteViewModel>()
    // Delegated read, so each new state from the view model recomposes the screen with fresh data.
    val uiState by viewModel.state()

    // Gets a lambda that returns the same view model instance the screen uses.
    HandleFavoriteActions { viewModel }
    // The system back gesture calls the same backClicked as the header's back button, so both
    // behave the same.
    BackHandler(onBack = { viewModel.backClicked() })

    FavoriteContent(
        uiState = uiState,
        onBackClick = viewModel::backClicked,
        onAddFavoriteTypeClick = viewModel::addFavoriteClicked,
        onFavoriteItemClick = viewModel::favoriteClicked
    )
}

/**
 * Holds no state; the click callbacks default to no-ops, so a caller can pass only the state.
 */
@Composable
private fun FavoriteContent(
    uiState: FavoriteViewModel.State,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onAddFavoriteTypeClick: (FavoriteTypeUiModel) -> Unit = {},
    onFavoriteItemClick: (FavoriteUiModel) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize()
            .background(CalbevanTheme.colors.surface.primary)
            // Swallows clicks so they don't reach whatever lies underneath
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { },
            )
            .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        FavoriteHeader(
            modifier = Modifier.fillMaxWidth(),
            onBackClicked = onBackClick,
        )

        // Both lists come straight from the current state, and a click sends the tapped model to
        // the matching view model handler.
        FavoriteItems(
            favoriteTypesUserCanAdd = uiState.favoriteTypesUserCanAdd,
            favorites = uiState.savedFavorites,
            onAddFavoriteClicked = onAddFavoriteTypeClick,
            onFavoriteClicked = onFavoriteItemClick
        )
    }
}
