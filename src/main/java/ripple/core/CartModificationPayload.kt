/*
 * Serializable payload holding a product and a cart, with an optional referrer and optional custom
 * JSON properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The fixed serial name identifies this class in polymorphic JSON, separate from its Kotlin
 * package.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.CartModificationPayload")
public data class CartModificationPayload(
    val product: Product,
    val cart: Cart,
    val referrer: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
