/*
 * Retrofit interface with two ride-scoped suspend calls that send the same
 * ChangeDestinationRequestDto body to {rideId} paths and return ApiResponse-wrapped results: one
 * for a price preview, one for committing the change.
 */
package app.changedestination

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationPricePreviewDto
import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationRequestDto
import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationResultDto

// The paths are guesses (nothing in the tree names them), modelled on RideApi's ride-scoped calls.
interface ChangeDestinationApi {
    /**
     * POST to the pricePreview sub-path. The rideId argument fills the {rideId} segment.
     */
    @POST("v2.3/ride/{rideId}/changeDestination/pricePreview")
    suspend fun getPricePreview(
        @Path("rideId") rideId: String,
        @Body request: ChangeDestinationRequestDto
    ): ApiResponse<ChangeDestinationPricePreviewDto>

    /**
     * Same path without the pricePreview segment and the same body type, but sent as PUT.
     */
    @PUT("v2.3/ride/{rideId}/changeDestination")
    suspend fun changeDestination(
        @Path("rideId") rideId: String,
        @Body request: ChangeDestinationRequestDto
    ): ApiResponse<ChangeDestinationResultDto>
}
