/*
 * Describes a payment gateway by key, display name, image URL and a type string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class PaymentGatewayDto(
    @b_2("key")
    val key: String,
    @b_2("name")
    val name: String,
    @b_2("imageUrl")
    val imageUrl: String,
    @b_2("type")
    val type: String
)
