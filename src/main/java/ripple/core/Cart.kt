/*
 * Serializable cart payload holding products, an optional id and extra JSON properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Serializers record this fixed name instead of the Kotlin class name.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Cart")
data class Cart(
    val cartId: String? = null,
    val products: List<Product>,
    val customProperties: JsonObject? = null
) : Payload2
