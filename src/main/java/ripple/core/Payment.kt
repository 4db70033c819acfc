/*
 * A payment of a given amount, optionally linked to an order through orderId.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only paymentId and amount are required; method and status are free strings.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Payment")
data class Payment(
    val paymentId: String,
    val amount: Money,
    val method: String? = null,
    val orderId: String? = null,
    val status: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2

/**
 * Second name for Payment; both names refer to the same class.
 */
typealias Payment2 = Payment
