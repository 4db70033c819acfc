/*
 * Describes an order's description block as read from JSON: a nullable list of text values plus a
 * StackMode taken from the "type" key.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import app.common.modes.StackMode
import com.google.gson.annotations.SerializedName

data class OrderDescriptionDto(
    @SerializedName("values")
    val values: List<String>?,
    @SerializedName("type")
    val type: StackMode,
) {
    companion object {
        /**
         * Sample instance with one empty value in INLINE mode, reused by the OrderDto fixture.
         */
        val fixture = OrderDescriptionDto(
            values = listOf(""),
            type = StackMode.INLINE,
        )
    }
}
