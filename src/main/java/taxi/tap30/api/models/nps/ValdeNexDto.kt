/*
 * Maps a rating reason DTO to its domain form and derives optional details for it. An extra-price
 * parameter key wins over sub-reasons. Sub-reasons count only while the safety question toggle is
 * on, and otherwise the details are null.
 */
package taxi.tap30.api.models.nps

import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.domain.entity.nps.ValdeNex
import taxi.tap30.passenger.domain.entity.nps.ValdeNexDetails

fun ValdeNexDto.toValdeNex(): ValdeNex {
    return ValdeNex(
        key = key,
        text = text,
        badge = badge,
        details = toReasonDetails()
    )
}


private fun ValdeNexDto.toReasonDetails(): ValdeNexDetails? {
    // Only the first key is used: keys [a, b] give ExtraPrice(a), even when sub-reasons exist.
    val key = params?.paramKeys?.firstOrNull()
    return when {
        key != null -> {
            ValdeNexDetails.ExtraPrice(key)
        }
        subReasons != null && FeatureToggle.LanvaVik.enabled -> {
            ValdeNexDetails.SubReasons(subReasons.question, subReasons.subReasonList.map { dto -> dto.toSubReason() })
        }
        else -> null
    }
}
