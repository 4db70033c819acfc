/*
 * Pairs each place-detail emission with the latest rating-and-review value and hands every pair to
 * a collector bound to the view model.
 */
package newpreview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun CoroutineScope.observeMyPoiReviewAndRating(viewModel: NewPreviewViewModel) {
    // Once both flows have emitted, a change in either one emits a new pair; repeated equal rating
    // values are dropped first.
    combine(
        viewModel.poiDetailFlow,
        viewModel.ratingAndReviewFlow(viewModel.stateFlow()).distinctUntilChanged(),
        ::PoiDetailPoiRatingAndReviewPair,
    ).collect(
        PoiRatingAndPairCollector(viewModel),
    )
}
