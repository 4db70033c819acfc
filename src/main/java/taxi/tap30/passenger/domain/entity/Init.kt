/*
 * Holds the startup payload Gson reads from JSON, with each field bound to its JSON key by
 * @SerializedName. Rating, ride, block state and safety are nullable because they describe
 * optional current activity; the other fields are plain settings.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing key can leave a non-nullable field null
 * despite its Kotlin type. The services map is keyed by service name.
 */
data class Init(

    @SerializedName("activeRating")
    val activeRating: ActiveRating?,

    @SerializedName("activeRide")
    val activeRide: Ride?,

    @SerializedName("blockState")
    val blockState: BlockStateDto?,

    @SerializedName("activeSafety")
    val activeSafety: ActiveSafety?,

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
    val quateVik: ShareRide
)
