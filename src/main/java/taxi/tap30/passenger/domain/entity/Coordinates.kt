package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A geographic point in degrees. Serializable because Place writes it into a Parcel with
 * writeSerializable and navigation arguments carry it.
 */
data class Coordinates(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : Serializable {

    companion object {
        val fixture = Coordinates(
            latitude = 35.7,
            longitude = 51.4
        )
    }
}
