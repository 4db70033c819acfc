/*
 * Gson reads the prebook request from the JSON key "request"; the property is nullable.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

data class PrebookRequestResponseDto(
    @SerializedName("request")
    val request: PrebookRequestDto? = null
)
