package taxi.tap30.passenger.ridepreview.smartcommute.data.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Reads only "rideRequestId"; Gson ignores any other keys by default.
 */
@StabilityInferred(parameters = 1)
data class SmartCommuteRideRequestId(
    @SerializedName("rideRequestId")
    val rideRequestId: String
)
