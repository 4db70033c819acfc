/*
 * Models a driver as Gson-mapped profile and vehicle data, all Java-serializable. Nullable server
 * fields stay nullable, and computed getters turn them into non-null display strings.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Driver(
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("vehicle")
    val vehicle: Vehicle
) : Serializable {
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
    ) : Serializable {
        /**
         * Recomputed on each read; a missing URL gives an empty string instead of null.
         */
        val pictureUrl: String
            get() = pictureUrlDto.orEmpty()
    }

    data class Vehicle(
        @SerializedName("color")
        val color: String?,
        @SerializedName("model")
        val model: String?,
        @SerializedName("plateNumber")
        val plateNumber: LicencePlateNumber,
        @SerializedName("picture")
        val picture: Picture?,
        @SerializedName("type")
        val type: VehicleType?
    ) : Serializable {
        /**
         * Missing parts become empty, so model "Pride" with a null color gives "Pride ", and
         * neither part gives a single space.
         */
        val fullVehicleModel: String
            get() = model.orEmpty() + " " + color.orEmpty()
    }

    data class Picture(
        @SerializedName("car")
        val car: String,
        @SerializedName("light")
        val light: String
    ) : Serializable
}
