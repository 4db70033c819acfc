/*
 * Receives each paired package type and rating from the combined flow and passes them by name to
 * updatePoiRating on the view model.
 */
package newpreview

import kotlinx.coroutines.flow.FlowCollector
import map.state.Loadable
import poi.PackageType
import rating.RatingAndReview

internal class RatingStateCollector(
    private val viewModel: NewPreviewViewModel,
) : FlowCollector<Pair<Loadable<PackageType>, Loadable<RatingAndReview>>> {

    override suspend fun emit(value: Pair<Loadable<PackageType>, Loadable<RatingAndReview>>) {
        viewModel.updatePoiRating(
            packageType = value.first,
            ratingAndReview = value.second,
        )
    }
}
