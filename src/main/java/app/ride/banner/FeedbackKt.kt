/*
 * Shows the in-ride feedback prompt in one of two layouts. It resolves a RideFeedbackViewModel
 * through Koin against the current ViewModelStoreOwner, passes the ride question from the
 * bottom-sheet state to the chosen layout, and uses view-model methods as the answer callbacks.
 */
package app.ride.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.question.RideFeedbackViewModel
import app.ride.inride.FeedbackContent
import app.ride.inride.RedesignFeedbackContent
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle

@Composable
fun Feedback(
    state: InRideBottomSheetViewModel.State,
    onFeedbackShown: () -> Unit,
    onTipClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Throws IllegalStateException if composed with no ViewModelStoreOwner, because the view model
    // lookup below needs its store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Looking up in the owner's store lets recompositions reuse that owner's existing instance
    // instead of creating a new one.
    val viewModel: RideFeedbackViewModel = resolveViewModel(
        RideFeedbackViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null,
    )
    // Both the state flag and the global toggle must be true; if either is false, the standard
    // layout is used.
    if (state.isRideRatingRedesignEnabled && FeatureToggle.GallaRoRatingRedesign.enabled) {
        RedesignFeedbackContent(
            feedback = state.rideQuestion,
            onFeedbackShown = onFeedbackShown,
            onFeedbackAnswered = viewModel::answerQuestion,
            modifier = modifier
        )
    } else {
        // Unlike the redesign, this layout answers through sendCurrentFeedbackResponse and also
        // exposes the tip action.
        FeedbackContent(
            rideQuestion = state.rideQuestion,
            onFeedbackShown = onFeedbackShown,
            onFeedbackAnswered = viewModel::sendCurrentFeedbackResponse,
            onTipClicked = onTipClicked,
            modifier = modifier
        )
    }
}
