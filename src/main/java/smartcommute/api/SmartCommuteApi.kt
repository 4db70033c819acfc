package smartcommute.api

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommutePreviewDto
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommutePreviewRequestDto
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommuteRideRequestDto
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommuteRideRequestId
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommuteSnoozeRequestDto

/**
 * The smart commute (SmartCommute) endpoints: preview for a commute token, ride request from a
 * preview token, and snoozing the commute suggestion.
 */
interface SmartCommuteApi {
    @POST("v1/smart-commute/preview")
    suspend fun getSmartCommutePreview(@Body request: SmartCommutePreviewRequestDto): SmartCommutePreviewDto

    @POST("v1/smart-commute/ride")
    suspend fun requestRide(@Body request: SmartCommuteRideRequestDto): SmartCommuteRideRequestId

    @POST("v1/smart-commute/snooze")
    suspend fun snoozeSmartCommute(@Body request: SmartCommuteSnoozeRequestDto)
}
