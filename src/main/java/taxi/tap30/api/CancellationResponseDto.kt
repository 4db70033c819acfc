/*
 * Response body for a cancellation, with a notice, an appeal flag and a ride id; all three are
 * nullable types.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.RideId

data class CancellationResponseDto(
    @SerializedName("notification")
    val notification: CancellationNoticeDto?,
    @SerializedName("hasAppealAvailability")
    val hasAppealAvailability: Boolean?,
    @SerializedName("rideId")
    val rideId: RideId?
)
