package taxi.tap30.passenger.userLocation.data

import com.google.gson.annotations.SerializedName

/**
 * Body of the user-location update (PATCH v3/superApp/user/location): the user's current position.
 */
data class UserLocationRequestDto(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
)
