/*
 * Collector that unwraps ratingAndReview from each state and emits it downstream, once per state,
 * equal values included.
 */
package newpreview

import kotlinx.coroutines.flow.FlowCollector
import map.state.Loadable
import rating.RatingAndReview

internal class RatingAndReviewMapper(
    private val collector: FlowCollector<Loadable<RatingAndReview>>,
) : FlowCollector<NewPreviewViewModel.State2> {

    override suspend fun emit(value: NewPreviewViewModel.State2) {
        collector.emit(value.ratingAndReview)
    }
}
