/*
 * Starts collecting the rating view model's action flow inside LaunchOnce, passing the current
 * navigation controller, toast manager and failure message to ActionResultCollector.
 */
package ratingandreview2

import androidx.compose.runtime.Composable
import app.bellaza.icons.BellazaStrings as AppStrings
import compose.extension.LaunchOnce
import app.compositionlocal.LocalNavigation
import app.resources.compose.stringResource
import app.ui.toast.LocalToast
import ratingandreview.RatingAndReviewViewModel

@Composable
fun HandleRatingAndReviewActions(
    ratingAndReviewViewModel: () -> RatingAndReviewViewModel,
) {
    val navController = LocalNavigation.current
    val toastManager = LocalToast.current
    val message = stringResource(AppStrings.bellaza_rating_submission_failed)

    LaunchOnce {
        // The lambda is only invoked inside the launched block, so the view model is fetched when
        // collection starts.
        ratingAndReviewViewModel().actionFlow.collect(
            ActionResultCollector(
                navController = navController,
                toastManager = toastManager,
                message = message
            )
        )
    }
}
