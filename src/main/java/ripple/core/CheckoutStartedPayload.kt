/*
 * Serializable Payload2 variant that carries a started checkout, with optional free-form JSON
 * properties that default to null.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("cab.sollafen.ripple.core.CheckoutStartedPayload")
data class CheckoutStartedPayload(
    val checkout: Checkout,
    val customProperties: JsonObject? = null
) : Payload2
