package app.ride.api

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.riderequest.data.api.dto.RideSuggestionResponseDto
import taxi.tap30.riderequest.data.api.dto.DestinationSuggestionResponseDto
import taxi.tap30.riderequest.data.api.dto.OriginSuggestionResponseDto

/**
 * Declares three Retrofit GET calls to smartLocation endpoints, each sending coordinates as query
 * parameters. Kotlin form of RideSuggestionApi.java.
 */
interface RideSuggestionApi {
    /**
     * Nullable Double and Float allow null, and Retrofit leaves a null query parameter out of the
     * URL.
     */
    @GET("v3/smartLocation/suggestRide")
    suspend fun getRideSuggestions(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("radius") accuracy: Float?,
    ): RideSuggestionResponseDto

    @GET("v3/smartLocation/suggestOrigin")
    suspend fun getOriginSuggestions(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("radius") latitudeGps: Float?,
        @Query("speed") longitudeGps: Float?,
    ): OriginSuggestionResponseDto

    /**
     * Non-null doubles mean both coordinates are always sent, and no radius or speed is passed.
     */
    @GET("v3/smartLocation/suggestDestination")
    suspend fun getDestinationSuggestions(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): DestinationSuggestionResponseDto
}
