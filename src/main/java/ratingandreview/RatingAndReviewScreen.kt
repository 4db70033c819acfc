/*
 * Connects the rating-and-review view model to the content. It resolves RatingAndReviewViewModel
 * through Koin against the current ViewModelStoreOwner, observes its state, and hands the model to
 * HandleRatingAndReviewActions. UI callbacks are routed to view-model methods. Both the system
 * back press and the close button go to onBackClicked.
 */
package ratingandreview

import org.koin.compose.currentKoinScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import platform2.BackHandler
import ratingandreview2.HandleRatingAndReviewActions
import app.ui.viewmodel.state
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun RatingAndReviewScreen() {
    // Throws IllegalStateException with this message when the composition provides no
    // ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // Resolution is keyed to the owner's viewModelStore, so recompositions get the instance
    // already stored there instead of creating a new one.
    val viewModel = resolveViewModel(
        RatingAndReviewViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null,
    ) as RatingAndReviewViewModel
    // Reading the delegated state subscribes this composable, so each new state recomposes the
    // content below.
    val state by viewModel.state()

    HandleRatingAndReviewActions(ratingAndReviewViewModel = { viewModel })

    BackHandler(onBack = viewModel::onBackClicked)
    RatingAndReviewContent(
        state = state,
        onCloseClicked = viewModel::onBackClicked,
        onScoreSelected = viewModel::onScoreSelected,
        onSubmitClicked = viewModel::onSubmitClicked,
        onConfirmationClicked = viewModel::onConfirmationClicked,
    )
}
