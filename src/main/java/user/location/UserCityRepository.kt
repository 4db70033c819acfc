/*
 * Implements AlertType by copying the request's latitude and longitude into a
 * UserLocationRequestDto for UserLocationApi; exceptions from the call are not caught and reach
 * the suspending caller.
 */
package user.location

import app.userlocation.api.UserLocationApi
import taxi.tap30.passenger.userLocation.data.UserLocationRequestDto

/**
 * Sends the user's location to the server (PATCH v3/superApp/user/location).
 */
class UserCityRepository(private val userLocationApi: UserLocationApi) : AlertType {
    override suspend fun updateLocation(userLocationRequest: UserLocationRequest) {
        userLocationApi.updateUserLocationApi(
            UserLocationRequestDto(userLocationRequest.latitude, userLocationRequest.longitude)
        )
    }
}
