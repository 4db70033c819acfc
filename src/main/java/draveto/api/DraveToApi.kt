package draveto.api

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.passenger.ridepreview.draveto.data.dto.DraveToPreviewDto
import taxi.tap30.passenger.ridepreview.draveto.data.dto.DraveToPreviewRequestDto
import taxi.tap30.passenger.ridepreview.draveto.data.dto.DraveToRideRequestDto
import taxi.tap30.passenger.ridepreview.draveto.data.dto.DraveToRideRequestId
import taxi.tap30.passenger.ridepreview.draveto.data.dto.DraveToSnoozeRequestDto

/**
 * The smart commute (DraveTo) endpoints: preview for a commute token, ride request from a
 * preview token, and snoozing the commute suggestion.
 */
interface DraveToApi {
    @POST("v1/smart-commute/preview")
    suspend fun getDraveToPreview(@Body request: DraveToPreviewRequestDto): DraveToPreviewDto

    @POST("v1/smart-commute/ride")
    suspend fun requestRide(@Body request: DraveToRideRequestDto): DraveToRideRequestId

    @POST("v1/smart-commute/snooze")
    suspend fun snoozeDraveTo(@Body request: DraveToSnoozeRequestDto)
}
