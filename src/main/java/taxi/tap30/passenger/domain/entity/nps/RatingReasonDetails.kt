/*
 * Closed set of extra data a rating reason can carry: an extra-price key, or a question with its
 * sub-reasons.
 */
package taxi.tap30.passenger.domain.entity.nps

import java.io.Serializable

sealed interface RatingReasonDetails : Serializable {

    data class ExtraPrice(val key: String) : RatingReasonDetails

    data class SubReasons(
        val question: String,
        val subReasons: List<SubReason>,
    ) : RatingReasonDetails
}
