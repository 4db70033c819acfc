/*
 * Serializable record of a failed payment; customProperties is optional JSON, defaulting to null.
 */
package ripple.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
public data class PaymentFailedPayload(
    val payment: Payment,
    val customProperties: JsonObject? = null
) : Payload
