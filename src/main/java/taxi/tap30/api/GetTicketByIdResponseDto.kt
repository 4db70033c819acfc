/*
 * Response envelope holding one ticket under the JSON key ticket.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetTicketByIdResponseDto(
    @SerializedName("ticket")
    val ticket: TicketDto
)
