/*
 * Payload for a captured payment, wrapping the Payment.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Uses a fixed serial name, so renaming the class leaves encoded data unchanged.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.PaymentCapturedPayload")
data class PaymentCapturedPayload(
    val payment: Payment,
    val customProperties: JsonObject? = null,
) : Payload2
