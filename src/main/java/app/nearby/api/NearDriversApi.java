/*
 * One Retrofit suspend call that posts a NearDriverRequestDto as the body to v2/location/drivers
 * and yields an ApiResponse wrapping NearDriversResponseDto.
 */
package app.nearby.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.NearDriverRequestDto;
import taxi.tap30.api.NearDriversResponseDto;

public interface NearDriversApi {
    @POST("v2/location/drivers")
    Object getNearDrivers(@Body NearDriverRequestDto requestDto, Continuation<? super ApiResponse<NearDriversResponseDto>> continuation);
}
