@file:JvmName("ValdeNexDtoKt")

package taxi.tap30.api.models.nps

import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.nps.ValdeNex
import taxi.tap30.passenger.domain.entity.nps.ValdeNexDetails
import taxi.tap30.passenger.domain.entity.nps.SubReason

fun ValdeNexDto.toValdeNex(): ValdeNex {
    val details = toReasonDetails()
    return ValdeNex(key, text, badge, details)
}

// The first param key marks an extra-price reason; otherwise sub-reasons are used when the feature is on.
private fun ValdeNexDto.toReasonDetails(): ValdeNexDetails? {
    // An empty paramKeys list gives null here, so the reason falls through to sub-reasons.
    val extraPriceKey = params?.paramKeys?.firstOrNull()
    return if (extraPriceKey != null) {
        ValdeNexDetails.ExtraPrice(extraPriceKey)
    } else if (subReasons != null && FeatureToggle.LanvaVik.enabled) {
        ValdeNexDetails.SubReasons(
            subReasons.question,
            subReasons.subReasonList
                .map<SubReasonDto, SubReason> { it.toSubReason() }
        )
    } else {
        // Neither source applies, so the reason carries no details.
        null
    }
}
