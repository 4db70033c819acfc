/*
 * One suspend GET that writes rideId into the path, URL-encoded, and returns the price response
 * wrapped in ApiResponse.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UrgentRideApi {

    @GET(value = "v2/torvaVex/dorreVan/{rideId}")
    Object getUrgentRidePrice(
            @Path(value = "rideId") String rideId,
            Continuation<? super ApiResponse<UrgentRidePriceResponseDto>> $completion
    );
}
