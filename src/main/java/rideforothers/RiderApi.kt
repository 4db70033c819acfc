package rideforothers

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import taxi.tap30.passenger.ridepreview.rideforothers.model.NewRiderDto
import taxi.tap30.passenger.ridepreview.rideforothers.model.RiderListResponseDto
import taxi.tap30.passenger.ridepreview.rideforothers.model.RiderResponseDto

interface RiderApi {
    /**
     * Same path as fetchRiderList; only the HTTP method separates creating a rider from listing
     * riders.
     */
    @POST("v3/ride-request/riders")
    suspend fun createRider(@Body request: NewRiderDto): RiderResponseDto

    /**
     * Retrofit URL-encodes the id before putting it into the path segment.
     */
    @DELETE("v3/ride-request/riders/{id}")
    suspend fun deleteRider(@Path("id") id: String)

    @GET("v3/ride-request/riders")
    suspend fun fetchRiderList(): RiderListResponseDto
}
