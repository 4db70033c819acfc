/*
 * Serializable Payload2 pairing a required Product with an optional wishlist id, referrer and
 * custom properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cab.sollafen.ripple.core.ProductWishlistPayload")
public data
class ProductWishlistPayload(
        val product: Product,
        val wishlistId: String? = null,
        val referrer: String? = null,
        val customProperties: PropertyMap? = null
) : Payload2
