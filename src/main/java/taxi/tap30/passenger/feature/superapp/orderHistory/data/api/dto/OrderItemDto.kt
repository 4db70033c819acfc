/*
 * Represents a single item inside an order, holding only the art URL read from the "artUrl" key.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName

data class OrderItemDto(
    @SerializedName("artUrl")
    val artUrl: String,
) {
    companion object {
        val fixture = OrderItemDto(
            artUrl = "art"
        )
    }
}
