/*
 * Car position: coordinates plus nullable bearing and time, each bound to a same-named JSON field
 * for Gson.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Stops the shrinker from stripping or renaming members, which Gson reads by reflection.
 */
@Keep
data class CarLocationDto(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("bearing")
    val bearing: Float?,
    @SerializedName("time")
    val time: Long?
) : Serializable
