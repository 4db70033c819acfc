/*
 * Shows the search recommendations screen. It resolves SuperSearchViewModel against the local view
 * model store owner and the current Koin scope, observes its state, and passes the selected
 * delivery suggestion's title down together with the two callbacks.
 */
package superapp.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import app.promotion.DeliverToSuggestionViewModel as SuperSearchViewModel
import app.superappsearch.ui.SearchRecommendationsScreen
import compose.extension.state

internal class SearchRecommendationsContent(
    private val onBackPressed: () -> Unit,
    private val onLocationSelectorClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Resolve the view model from the current Koin scope for the local view model store owner
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(viewModelStoreOwner)
        val scope = currentKoinScope()
        val viewModel = resolveViewModel(
            SuperSearchViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null,
        )
        // The state is read through the delegate, so the screen below gets the latest state on
        // each recomposition.
        val state by viewModel.state()

        // This is null when deliverToSuggestions is null or no suggestion is selected. In that
        // case the screen receives a null address name.
        val deliverToAddressName = state.deliverToSuggestions?.selectedSuggestion?.title

        SearchRecommendationsScreen(
            onBackClick = onBackPressed,
            onLocationSelectorClick = onLocationSelectorClick,
            locationText = deliverToAddressName
        )
    }
}
