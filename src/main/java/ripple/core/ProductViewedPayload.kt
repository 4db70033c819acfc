/*
 * Payload for a viewed product.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only product is required; customProperties defaults to null.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ProductViewedPayload")
data class ProductViewedPayload(
    val product: Product,
    val customProperties: JsonObject? = null,
) : Payload2
