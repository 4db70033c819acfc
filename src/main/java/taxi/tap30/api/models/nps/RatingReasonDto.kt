/*
 * Maps a rating reason DTO to its domain form and derives optional details for it. An extra-price
 * parameter key wins over sub-reasons. Sub-reasons count only while the safety question toggle is
 * on, and otherwise the details are null.
 */
package taxi.tap30.api.models.nps

import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.domain.entity.nps.RatingReason
import taxi.tap30.passenger.domain.entity.nps.RatingReasonDetails

fun RatingReasonDto.toRatingReason(): RatingReason {
    return RatingReason(
        key = key,
        text = text,
        badge = badge,
        details = toReasonDetails()
    )
}


private fun RatingReasonDto.toReasonDetails(): RatingReasonDetails? {
    // Only the first key is used: keys [a, b] give ExtraPrice(a), even when sub-reasons exist.
    val key = params?.paramKeys?.firstOrNull()
    return when {
        key != null -> {
            RatingReasonDetails.ExtraPrice(key)
        }
        subReasons != null && FeatureToggle.LanvaVik.enabled -> {
            RatingReasonDetails.SubReasons(subReasons.question, subReasons.subReasonList.map { dto -> dto.toSubReason() })
        }
        else -> null
    }
}
