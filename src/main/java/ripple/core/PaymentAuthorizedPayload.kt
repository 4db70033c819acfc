/*
 * Payload for an authorized payment, wrapping the Payment it concerns.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Same shape as PaymentCapturedPayload; the serial name separates the two.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.PaymentAuthorizedPayload")
data class PaymentAuthorizedPayload(
    val payment: Payment,
    val customProperties: JsonObject? = null,
) : Payload2
