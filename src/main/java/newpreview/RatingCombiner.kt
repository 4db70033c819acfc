/*
 * Combine transform that pairs the latest package type and rating unchanged, as first and second,
 * for RatingStateCollector to unpack.
 */
package newpreview

import map.state.Loadable
import poi.PackageType
import rating.RatingAndReview

internal class RatingCombiner : suspend (Loadable<PackageType>, Loadable<RatingAndReview>) -> Pair<Loadable<PackageType>, Loadable<RatingAndReview>> {

    override suspend fun invoke(
        packageType: Loadable<PackageType>,
        ratingAndReview: Loadable<RatingAndReview>,
    ): Pair<Loadable<PackageType>, Loadable<RatingAndReview>> = packageType to ratingAndReview
}
