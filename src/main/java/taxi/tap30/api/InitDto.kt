/*
 * Holds the startup payload that Gson builds from JSON, with each property filled from the key
 * named in its @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.domain.entity.InitServiceConfig
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.ShareRide

/**
 * Only the four active and block fields are typed nullable; Gson sets fields reflectively, so a
 * missing key for a non-null property still arrives as null at runtime.
 */
data class InitDto(
    @SerializedName("activeRating")
    val activeRating: ActiveRating?,
    @SerializedName("activeRide")
    val activeRide: RideDto?,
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
    val services: Map<String,InitServiceConfig>,
    @SerializedName("quateVik")
    val quateVik: ShareRide
)
