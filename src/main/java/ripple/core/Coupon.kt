/*
 * Event payload carrying a coupon's code and Money amount, with optional id and custom properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * code and amount have no defaults, so decoding fails if either is missing from the JSON.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Coupon")
data class Coupon(
    val code: String,
    val amount: Money,
    val id: String? = null,
    val customProperties: JsonObject? = null,
) : EventPayload
