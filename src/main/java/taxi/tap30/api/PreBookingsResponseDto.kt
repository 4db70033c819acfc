/*
 * Wraps the list of pre-bookings found under the JSON key "preBookings".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PreBookingsResponseDto(
    @SerializedName("preBookings")
    val preBookingsDto: List<PreBookDto>
)
