/*
 * Wraps the list under the JSON key activeOrders; because the list is nullable, a missing key
 * yields null rather than an empty list.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName

data class ActiveOrdersDto(
    @SerializedName("activeOrders")
    val activeOrders: List<ActiveOrderDto>?,
) {
    companion object {
        val fixture = ActiveOrdersDto(
            activeOrders = listOf(
                ActiveOrderDto.fixture,
            ),
        )
    }
}
