/*
 * Feeds every new pairing of the user's review state and the state's rating into updatePoiRating.
 */
package newpreview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveMyPoiReviewAndRating(
    private val viewModel: NewPreviewViewModel,
) : suspend CoroutineScope.() -> Unit {

    /**
     * combine waits until both flows have emitted once; distinctUntilChanged stops unrelated state
     * changes from re-sending an equal rating.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Pairs the user's own review with the rating shown in the state and hands both to the view model.
        combine(
            flow = viewModel.myPoiReviewState,
            flow2 = RatingAndReviewFlowMapper(viewModel.stateFlow()).distinctUntilChanged(),
            transform = RatingCombiner(),
        ).collect(RatingStateCollector(viewModel))
    }
}
