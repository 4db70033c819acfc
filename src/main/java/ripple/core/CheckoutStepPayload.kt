/*
 * Serializable event payload holding a checkout plus optional free-form JSON properties, encoded
 * under a fixed serial name.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("cab.sollafen.ripple.core.CheckoutStepPayload")
data class CheckoutStepPayload(
    val checkout: Checkout,
    val customProperties: k0_2? = null) : EventPayload
