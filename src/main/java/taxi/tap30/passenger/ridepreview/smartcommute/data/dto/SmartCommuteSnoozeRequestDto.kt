package taxi.tap30.passenger.ridepreview.smartcommute.data.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null, so Gson always writes both keys.
 */
@StabilityInferred(parameters = 1)
data class SmartCommuteSnoozeRequestDto(
    @SerializedName("snoozeMinutes")
    val snoozeMinutes: Int,
    @SerializedName("commuteToken")
    val commuteToken: String
)
