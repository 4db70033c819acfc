/*
 * Gson model of a ride receipt: a color and description, named line items with unit and integer
 * value, and an optional payment method, all wrapped under the JSON key "receipt".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideReceiptDto(
    @SerializedName("receipt")
    val receipt: Receipt
) {
    data class Receipt(
        @SerializedName("color")
        val color: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("items")
        val items: List<Item>,

        @SerializedName("paymentMethod")
        val paymentMethod: ReceiptPaymentMethod?
    ) {
        data class Item(
            @SerializedName("name") val name: String,
            @SerializedName("unit") val unit: String,
            @SerializedName("value") val value: Int
        )

        /**
         * Gson matches these constants by their names, not by value; an unrecognized string
         * becomes null rather than UNKNOWN.
         */
        enum class ReceiptPaymentMethod(val value: String) {
            CASH("CASH"),
            CREDIT("CREDIT"),
            UNKNOWN("UNKNOWN")
        }
    }
}
