/*
 * Collects the values of an initial service load into one immutable record, with nullable fields
 * for states that may be absent, plain settings, server time and string-keyed maps of service and
 * group settings.
 */
package taxi.tap30.passenger.domain.entity

data class CoreServiceInit(
    val activeRating: ActiveRating?,
    val activeRide: Ride?,
    val blockState: BlockStateDto?,
    val activeSafety: ActiveSafety?,
    val activeTip: ActiveTip?,
    val callCenterNumber: String,
    val currency: String,
    val pollingServiceFrequency: Int,
    val ratingInterval: Int,
    val ratingThreshold: Int,
    val referralData: ReferralData,
    val serverTime: Long,
    val services: Map<String, InitServiceConfig>,
    val ridePreviewGroups: Map<String, InitGroupConfig>,
    val quateVik: ShareRide?
)
