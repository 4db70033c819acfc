package incentive.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response DTO for the return ride status.
 *
 * @property type The status of the return ride quest
 */
@Keep
data class GetReturnRideStatusResponseDto(
    @SerializedName("type") val type: ReturnRideQuestStatusDto
)
