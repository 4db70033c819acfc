/*
 * RxJava Retrofit endpoint that delivers the smart-location response once, as a Single.
 */
package taxi.tap30.api

import io.reactivex.Single

import retrofit2.http.GET

interface InitialApi {
    @GET("v2/smartLocation")
    fun smartLocations(): Single<ApiResponse<SmartLocationResponseDto>>
}
