/*
 * Converts a rating-reason DTO into the domain RatingReason, attaching at most one kind of details
 * built from its params or sub-reasons.
 */
@file:JvmName("RatingReasonDtoKt")

package taxi.tap30.api.models.nps

import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.nps.RatingReason
import taxi.tap30.passenger.domain.entity.nps.RatingReasonDetails
import taxi.tap30.passenger.domain.entity.nps.SubReason

fun RatingReasonDto.toRatingReason(): RatingReason {
    val details = toReasonDetails()
    return RatingReason(key, text, badge, details)
}

// The first param key marks an extra-price reason; otherwise sub-reasons are used when the feature is on.
private fun RatingReasonDto.toReasonDetails(): RatingReasonDetails? {
    // Null params or an empty key list yield null here; with keys [a, b] only a is kept.
    val extraPriceKey = params?.paramKeys?.firstOrNull()
    return if (extraPriceKey != null) {
        RatingReasonDetails.ExtraPrice(extraPriceKey)
    } else if (subReasons != null && FeatureToggle.LanvaVik.enabled) {
        RatingReasonDetails.SubReasons(
            subReasons.question,
            subReasons.subReasonList
                .map<SubReasonDto, SubReason> { it.toSubReason() }
        )
    } else {
        // No details when there is no param key and sub-reasons are absent or the toggle is off.
        null
    }
}
