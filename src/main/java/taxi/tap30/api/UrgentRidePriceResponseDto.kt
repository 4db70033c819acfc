package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Only passengerShare is read; Gson ignores any other fields in the response.
 */
data class UrgentRidePriceResponseDto(
    @SerializedName("passengerShare")
    val passengerShare: Long
)
