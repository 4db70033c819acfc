/*
 * Maps view-model actions to UI effects: a back action stores the submission flag for the previous
 * screen and then pops, while a submit error shows the given message as an error toast.
 */
package ratingandreview2

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import app.ui.toast.ToastManager
import ratingandreview.RatingAndReviewViewModel

internal class ActionResultCollector(
    private val navController: NavHostController,
    private val toastManager: ToastManager,
    private val message: String,
) :
    FlowCollector<RatingAndReviewViewModel.ViewAction> {

    override suspend fun emit(value: RatingAndReviewViewModel.ViewAction) {
        when (value) {
            is RatingAndReviewViewModel.ViewAction.NavigateBack -> {
                // Hands the submission result back to the previous screen
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "rating-and-review-result",
                    value.isRatingSubmitted
                )
                // Pops only after the write, while the previous entry can still be reached.
                navController.popBackStack()
            }

            RatingAndReviewViewModel.ViewAction.ShowSubmitError -> toastManager.error(message) { }
        }
    }
}
