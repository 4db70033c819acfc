/*
 * Gson fills this class from a config response, binding each top-level JSON key to a typed DTO
 * property through SerializedName. Property names can differ from the wire keys, as "torvaVex"
 * does from ridePreviewConfig.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.FindingDriverGameConfig

/**
 * The field: target puts each SerializedName on the backing field, which is what Gson reads. Only
 * findingDriverGameConfig is declared nullable.
 */
data class GetConfigResponseDto(
    @field:SerializedName("googlePlay") val googlePlay: GooglePlayConfigDto,
    @field:SerializedName("preBooking") val preBooking: PreBookingConfigDto,
    @field:SerializedName("urgent") val urgent: UrgentConfigDto,
    @field:SerializedName("map") val map: ApplicationMapConfigDTO,
    @field:SerializedName("passengerLoyalty") val loyalty: LoyaltyConfigDto,
    @field:SerializedName("tip") val tipConfigDto: TipConfigDto,
    @field:SerializedName("nearPois") val nearPois: NearPoisConfigDto,
    @field:SerializedName("gallaRoRating") val inRideRatingConfigDto: InRideRatingConfigDto,
    @field:SerializedName("carpool") val carpoolConfig: CarpoolConfigDto,
    @field:SerializedName("torvaVex") val ridePreviewConfig: RidePreviewConfigDto,
    @field:SerializedName("safety") val safetyConfig: SafetyConfigDto,
    @field:SerializedName("safetyOnShaking") val safetyShakingConfig: SafetyOnShakingConfigDto,
    @field:SerializedName("gameConfig") val findingDriverGameConfig: FindingDriverGameConfig?
)
