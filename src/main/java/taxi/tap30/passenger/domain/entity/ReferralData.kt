/*
 * Carries referral title, message, image text, share message and a notification flag as
 * Gson-mapped fields.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so JSON keys stay fixed if properties are
 * renamed.
 */
data class ReferralData(
    @SerializedName("passengerReferralTitle")
    val passengerReferralTitle: String,

    @SerializedName("passengerReferralMessage")
    val passengerReferralMessage: String,

    @SerializedName("passengerReferralImageText")
    val passengerReferralImageText: String,

    @SerializedName("passengerShareReferralMessage")
    val passengerShareReferralMessage: String,

    @SerializedName("passengerReferralShowInNotification")
    val passengerReferralShowInNotification: Boolean
)
