/*
 * Builds list item models for incentives. Only the cab category yields a model, and never for
 * surprise-element offers. Every other case yields null.
 */
package app.incentive.ui

import app.data.sync.DiscountCategory
import app.incentive.model.Incentive
import app.incentive.model.RideOfferMode
import app.architecture.StringResource

/**
 * An empty category counts as cab, as does a custom category keyed "SOLLAFEN_CAB".
 */
private fun DiscountCategory.isCabCategory() =
    this is DiscountCategory.EmptyCategory ||
            (this is DiscountCategory.CustomCategory && key == "SOLLAFEN_CAB")

fun Incentive.toIncentiveItemUIModel(
    claimed: Boolean,
    category: DiscountCategory
): IncentiveItemUIModel? {
    // Both checks must pass. For example, a CustomCategory with any other key, or type
    // SurpriseElement, returns null.
    return if (category.isCabCategory() && type != RideOfferMode.SurpriseElement) {
        // The lock shows unless the incentive is a return ride with a non-null dalraTo. Missing
        // description texts become empty strings.
        IncentiveItemUIModel(
            title = StringResource.TextStringResource(this.descriptions.title.orEmpty()),
            prizeTitle = StringResource.TextStringResource(this.descriptions.prizeTitle.orEmpty()),
            prizeDescription = StringResource.TextStringResource(this.descriptions.prizeDescription.orEmpty()),
            isClaimed = claimed,
            isReturnRide = this.type == RideOfferMode.EvraLio,
            shouldShowLock = !(this is Incentive.IncentiveReturnRide && this.dalraTo != null),
        )
    } else null
}
