/*
 * Holds one ride rating: the score, the chosen reasons, a comment, whether a tip is wanted, and an
 * extra key.
 */
package passenger.feature.nps.domain.models

import androidx.annotation.Keep
import ratingreason.RatingReasonItem

@Keep
data class RateRideData(
    val rate: Int,
    val selectedReasons: List<RatingReasonItem>,
    val comment: String,
    val wantsToTip: Boolean,
    val extraParamKey: String,
)
