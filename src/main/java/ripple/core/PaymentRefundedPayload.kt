/*
 * Serializable Payload2 variant that records a refunded payment and the amount returned. Reason
 * and customProperties default to null, so decoding accepts input without them.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("cab.sollafen.ripple.core.PaymentRefundedPayload")
data class PaymentRefundedPayload(
    val payment : Payment2,
    val reason: String? = null,
    val returnedAmount: Money,
    val customProperties: JsonObject? = null
) : Payload2
