/*
 * Gson-mapped response body holding one integer parsed from the JSON key count.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ActiveTicketCountResponseDto(
    @SerializedName("count")
    val count: Int
)
