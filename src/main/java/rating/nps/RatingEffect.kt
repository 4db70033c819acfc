/*
 * One-off rating flow outcomes: rating done with an optional error message, a tip submitted, or
 * app store rating available.
 */
package rating.nps

import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse

sealed interface RatingEffect {
    data class RatingCompleted(val errorMessage: String? = null) : RatingEffect
    data class TipPaymentCompleted(val submittedTipResponse: SubmittedTipResponse) : RatingEffect
    data object AppStoreRatingAvailable : RatingEffect
}
