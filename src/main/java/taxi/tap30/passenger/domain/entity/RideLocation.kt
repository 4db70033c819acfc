/*
 * Gson maps JSON into these nullable driver arrival fields, so any key may be missing. The
 * "location" key fills driverLocation, so renaming that property keeps the mapping.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class RideLocation (
    @SerializedName("driverArrivalEstimation")
    val driverArrivalEstimation: Int?,
    @SerializedName("arrivalTime")
    val arrivalTime: Long?,
    @SerializedName("location")
    val driverLocation: CarLocationDto?
) : Serializable
