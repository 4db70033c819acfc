/*
 * Gson-mapped pair of an anonymous-call cost and its MessageDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class AnonymousCallAlertDto(
    @b_2("anonymousCallCost")
    val anonymousCallCost: Int,
    @b_2("message")
    val message: MessageDto
)
