/*
 * Declares a Retrofit GET on v2.2/search/nearby as a Kotlin suspend call. It sends latitude,
 * longitude, radius and zoom level as query parameters and yields an ApiResponse wrapping
 * NearbyResponseDto.
 */
package nearby.remote;

import nearby.api.NearbyResponseDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;

public interface NearbyApi {
    @GET("v2.2/search/nearby")
    Object searchNearby(
        @Query("latitude") double latitude,
        @Query("longitude") double longitude,
        @Query("radius") int radius,
        @Query("zoomLevel") float zoomLevel,
        Continuation<? super ApiResponse<NearbyResponseDto>> continuation
    );
}
