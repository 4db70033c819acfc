/*
 * Wraps the PreBookDto that Gson reads from the "preBooking" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PreBookResponseDto(
    @SerializedName("preBooking")
    val preBookDto: PreBookDto
)
