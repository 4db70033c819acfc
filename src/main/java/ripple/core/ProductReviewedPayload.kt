/*
 * Payload for a product review; the review id and rating are required.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * rating is an Int, while the review's title and body may be null.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ProductReviewedPayload")
data class ProductReviewedPayload(
    val product: Product,
    val reviewId: String,
    val rating: Int,
    val title: String? = null,
    val body: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
