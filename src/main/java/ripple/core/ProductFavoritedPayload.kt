/*
 * Payload for a product marked as a favorite.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Carries the whole Product, whose key and price are required.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ProductFavoritedPayload")
data class ProductFavoritedPayload(
    val product: Product,
    val customProperties: JsonObject? = null,
) : Payload2
