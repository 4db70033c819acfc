package taxi.tap30.api

import kotlin.Result

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LocationApi {
    /**
     * The continuation yields a kotlin.Result wrapping ApiResponse, so callers unwrap two layers
     * to reach the DTO.
     */
    @POST(value = "v2/location/destination")
    suspend fun destinationInfo(@Body() destinationInfoRequestDto: DestinationInfoRequestDto): Result<ApiResponse<DestinationInfoResponseDto>>

    /**
     * Coordinates are sent as double path segments. The response is the bare DTO, not wrapped in
     * ApiResponse.
     */
    @GET(value = "v3/smartLocation/isFavoriteCandidate/{latitude}/{longitude}")
    suspend fun isFavoriteCandidate(@Path(value = "latitude") latitude: Double, @Path(value = "longitude") longitude: Double): IsFavoriteCandidateResponseDto
}
