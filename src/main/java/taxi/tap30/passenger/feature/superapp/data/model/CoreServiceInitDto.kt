/*
 * Gson model of a core-service init payload: nullable active-state entries (rating, ride, block
 * state, safety, tip), non-null settings such as call-center number, currency, polling frequency,
 * rating interval and threshold, referral data and server time, plus per-service and per-group
 * configs keyed by string.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.RideDto
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.domain.entity.InitGroupConfig
import taxi.tap30.passenger.domain.entity.InitServiceConfig
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.ShareRide

data class CoreServiceInitDto(
    @SerializedName("activeRating") val activeRating: ActiveRating?,
    @SerializedName("activeRide") val activeRide: RideDto?,
    @SerializedName("blockState") val blockState: BlockStateDto?,
    @SerializedName("activeSafety") val activeSafety: ActiveSafety?,
    @SerializedName("activeTip") val activeTip: ActiveTip?,
    @SerializedName("callCenterNumber") val callCenterNumber: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("pullingServiceFrequency") val pollingServiceFrequency: Int,
    @SerializedName("ratingInterval") val ratingInterval: Int,
    @SerializedName("ratingThreshold") val ratingThreshold: Int,
    @SerializedName("referralData") val referralData: ReferralData,
    @SerializedName("serverTime") val serverTime: Long,
    @SerializedName("services") val services: Map<String, InitServiceConfig>,
    @SerializedName("groups") val ridePreviewGroups: Map<String, InitGroupConfig>?,
    @SerializedName("quateVik") val quateVik: ShareRide?
)
