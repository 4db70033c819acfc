/*
 * Holds the server's startup payload, with each property bound to its JSON key through Gson's
 * SerializedName. The nullable properties may be absent from the payload. Gson does not enforce
 * Kotlin nullability, so a missing key for a non-null property can still come through as null.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.OptionalUpdateInfoDto as OptionalUpdateInfo

/**
 * The JSON key quateVik fills a ShareRide value, and optionalUpdate uses the API's
 * OptionalUpdateInfoDto under a local alias.
 */
data class InitV23(

    @SerializedName("activeRating")
    val activeRating: ActiveRating?,

    @SerializedName("activeRide")
    val activeRide: Ride?,

    @SerializedName("activeSafety")
    val activeSafety: ActiveSafety?,
    @SerializedName("activeTip")
    val activeTip: ActiveTip?,

    @SerializedName("callCenterNumber")
    val callCenterNumber: String,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("pullingServiceFrequency")
    val pullingServiceFrequency: Int,

    @SerializedName("ratingInterval")
    val ratingInterval: Int,
    @SerializedName("ratingThreshold")
    val ratingThreshold: Int,
    @SerializedName("referralData")
    val referralData: ReferralData,

    @SerializedName("serverTime")
    val serverTime: Long,

    @SerializedName("services")
    val services: Map<String, InitServiceConfig>,

    @SerializedName("quateVik")
    val quateVik: ShareRide,
    @SerializedName("optionalUpdate")
    val optionalUpdate: OptionalUpdateInfo?
)
