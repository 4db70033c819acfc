package app.userlocation.api

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.PATCH

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.userLocation.data.UserLocationRequestDto

interface UserLocationApi {
    /**
     * The Continuation parameter makes this a Kotlin suspend call; ApiResponse carries Unit, so no
     * payload comes back.
     */
    @PATCH("v3/superApp/user/location")
    suspend fun updateUserLocationApi(@Body userLocationRequestDto: UserLocationRequestDto): ApiResponse<Unit>
}
