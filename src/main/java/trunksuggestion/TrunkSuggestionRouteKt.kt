/*
 * Registers the trunk suggestion as a full-width dialog destination and provides a helper that
 * navigates to it. The destination resolves TrunkSuggestionViewModel through Koin, reads its state
 * and draws the dialog only when that state carries data. The accept action is handed to the
 * caller, while deny just pops the dialog off the back stack.
 */
package trunksuggestion

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import compose.extension.fullWidthDialog
import compose.extension.state
import navigation.navigateAsSingleTop
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.theme2.LocalNavigation

internal fun NavHostController.navigateToTrunkSuggestionDialog() {
    // This route string must match the one registered in trunkSuggestionRoute, or navigation finds
    // no destination.
    navigateAsSingleTop("TRUNK_SUGGESTION_ROUTE")
}

internal fun NavGraphBuilder.trunkSuggestionRoute(
    onAcceptSuggestionClick: () -> Unit,
){
    fullWidthDialog("TRUNK_SUGGESTION_ROUTE") {
        val navController = LocalNavigation.current
        // Resolves the view model from the current Koin scope for the local ViewModelStoreOwner
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Resolving against the owner's ViewModelStore lets recompositions get the stored instance
        // back instead of building a new one. The nulls leave key, qualifier and parameters unset.
        val viewModel = resolveViewModel(
            TrunkSuggestionViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            defaultExtras(viewModelStoreOwner),
            null,
            currentKoinScope(),
            null,
        )
        val viewModelState = viewModel.state().value
        // When data is null, for example in the initial Idle state, the dialog body stays empty.
        viewModelState.data?.let {uiModel ->
            TrunkSuggestionDialog(
                imageUrl = uiModel.imageUrl,
                title =  uiModel.title,
                description =  uiModel.description,
                acceptSuggestionText = uiModel.acceptTrunkServiceButtonText,
                denySuggestionText = uiModel.denyTrunkServiceButtonText,
                onAcceptSuggestionClick = onAcceptSuggestionClick,
                onDenySuggestionClick = { navController.popBackStack() }
                )
        }
    }
}
