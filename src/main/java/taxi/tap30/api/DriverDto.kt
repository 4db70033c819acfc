/*
 * Gson maps a driver JSON object into this nested model: profile and vehicle are required in
 * Kotlin, while location may be null. The nested Picture, Profile and Vehicle types are marked
 * Serializable, but DriverDto itself is not.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.VehicleType

data class DriverDto(
        @SerializedName("profile")
        val profile: Profile,
        @SerializedName("location")
        val location: CarLocationDto?,
        @SerializedName("vehicle")
        val vehicle: Vehicle
) {
    /**
     * Two car image strings. Gson does not enforce Kotlin non-null types, so a missing JSON key
     * can still leave these null at runtime.
     */
    data class Picture(
            @SerializedName("car")
            val car: String,
            @SerializedName("light")
            val light: String
    ) : Serializable

    data class Profile(
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("lastName")
            val lastName: String,
            @SerializedName("pictureUrl")
            val pictureUrlDto: String?,
            @SerializedName("phoneNumber")
            val phoneNumber: String,
            @SerializedName("hearingImpaired")
            val hearingImpaired: Boolean
    ) : Serializable

    data class Vehicle(
            @SerializedName("color")
            val color: String?,
            @SerializedName("model")
            val model: String?,
            @SerializedName("plateNumber")
            val plateNumber: LicencePlateNumber? = null,
            @SerializedName("picture")
            val picture: Picture?,
            @SerializedName("type")
            val type: VehicleType?

    ) : Serializable
}
