/*
 * Two location lookups: destination info sent as a POST body, and a favorite candidate check
 * addressed by coordinates in the path.
 */
package taxi.tap30.api;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LocationApi {

    /**
     * The response arrives wrapped in kotlin.Result, so callers check for success or failure
     * before reading the ApiResponse.
     */
    @POST(value = "v2/location/destination")
    Object destinationInfo(
            @Body() DestinationInfoRequestDto destinationInfoRequestDto,
            Continuation<? super Result<ApiResponse<DestinationInfoResponseDto>>> $completion
    );

    /**
     * Retrofit writes the coordinates into the path as Double.toString text, so 35.7 and 51.4 give
     * v3/smartLocation/isFavoriteCandidate/35.7/51.4.
     */
    @GET(value = "v3/smartLocation/isFavoriteCandidate/{latitude}/{longitude}")
    Object isFavoriteCandidate(
            @Path(value = "latitude") double latitude,
            @Path(value = "longitude") double longitude,
            Continuation<? super IsFavoriteCandidateResponseDto> $completion
    );
}
