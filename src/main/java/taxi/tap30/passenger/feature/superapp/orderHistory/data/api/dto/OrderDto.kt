/*
 * Carries one entry of the order history response. Gson maps each JSON key to a property through
 * @SerializedName, and the entry nests an OrderDescriptionDto, an optional BadgeDto and an
 * optional list of OrderItemDto.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName

data class OrderDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: OrderDescriptionDto,
    @SerializedName("badge")
    val badge: BadgeDto?,
    @SerializedName("items")
    val items: List<OrderItemDto>?,
    @SerializedName("artUrl")
    val artUrl: String,
    @SerializedName("cta")
    val cta: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("updatedAtEpoch")
    val updatedAt: String,
) {
    companion object {
        /**
         * Sample order built from the description and item fixtures. updatedAt holds the raw text
         * of the "updatedAtEpoch" key as a String, so nothing in this class parses it as a number.
         */
        val fixture = OrderDto(
            id = "id",
            title = "title",
            description = OrderDescriptionDto.fixture,
            badge = null,
            items = listOf(OrderItemDto.fixture),
            artUrl = "art",
            cta = "www.google.com",
            type = "CAB",
            updatedAt = "19893"
        )
    }
}
