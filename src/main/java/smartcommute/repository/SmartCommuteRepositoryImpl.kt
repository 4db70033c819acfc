package smartcommute.repository

import app.smartcommute.SmartCommutePreview
import smartcommute.api.SmartCommuteApi
import app.smartcommutemapper.toSmartCommutePreview
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommutePreviewRequestDto
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommuteRideRequestDto
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommuteSnoozeRequestDto

/**
 * Implementation of [RideRepository] that uses the Smart Commute API
 * to fetch previews, request rides and snooze smart commutes.
 *
 * @property api The [SmartCommuteApi] instance used for the calls.
 */
class SmartCommuteRepositoryImpl(
    private val api: SmartCommuteApi
) : RideRepository {

    /**
     * Fetches the Smart Commute preview for a given query.
     *
     * @param query The value sent in the preview request.
     * @return The [SmartCommutePreview] mapped from the response.
     */
    override suspend fun getPreview(query: String): SmartCommutePreview =
        api.getSmartCommutePreview(SmartCommutePreviewRequestDto(query))
            .toSmartCommutePreview()

    /**
     * Requests a ride based on the provided commute preview token.
     *
     * @param commutePreviewToken The value sent in the ride request.
     * @return The id of the created ride request.
     */
    override suspend fun requestRide(commutePreviewToken: String): String =
        api.requestRide(SmartCommuteRideRequestDto(commutePreviewToken)).rideRequestId

    /**
     * Snoozes a smart commute for a given duration.
     *
     * @param commutePreviewToken The value sent in the snooze request.
     * @param snoozeMinutes The duration to snooze.
     */
    override suspend fun snooze(
        commutePreviewToken: String,
        snoozeMinutes: Int
    ) {
        // The DTO takes minutes before the token, the reverse of this method's parameters. The
        // types differ, so swapping them would not compile. snoozeMinutes is passed unchecked, so
        // zero or negative values are sent as given. Nothing is returned, and any exception from
        // the api call propagates to the caller.
        api.snoozeSmartCommute(
            SmartCommuteSnoozeRequestDto(
                snoozeMinutes,
                commutePreviewToken
            )
        )
    }
}
