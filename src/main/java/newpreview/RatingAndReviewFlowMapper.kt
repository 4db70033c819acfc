/*
 * Each collect subscribes to the state flow anew and forwards every state's rating through
 * RatingAndReviewMapper, so the mapping runs per collector.
 */
package newpreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import map.state.Loadable
import rating.RatingAndReview

// Maps every emitted state to its rating and review.
internal class RatingAndReviewFlowMapper(
    private val stateFlow: Flow<NewPreviewViewModel.State2>,
) : Flow<Loadable<RatingAndReview>> {

    override suspend fun collect(collector: FlowCollector<Loadable<RatingAndReview>>) {
        stateFlow.collect(RatingAndReviewMapper(collector))
    }
}
