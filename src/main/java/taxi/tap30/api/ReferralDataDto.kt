/*
 * Holds referral texts and one flag that Gson reads from JSON, with each key matching its property
 * name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All five fields are non-nullable and have no defaults, so the constructor needs every value.
 */
data class ReferralDataDto(
    @JsonName("passengerReferralTitle") val passengerReferralTitle: String,
    @JsonName("passengerReferralMessage") val passengerReferralMessage: String,
    @JsonName("passengerReferralImageText") val passengerReferralImageText: String,
    @JsonName("passengerShareReferralMessage") val passengerShareReferralMessage: String,
    @JsonName("passengerReferralShowInNotification") val passengerReferralShowInNotification: Boolean
)
