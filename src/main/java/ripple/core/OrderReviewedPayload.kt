/*
 * Serializable Payload for a review of an order: review id, rating, and optional title, body and
 * custom JSON properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("cab.sollafen.ripple.core.OrderReviewedPayload")
data class OrderReviewedPayload(
    val order: Order,
    val reviewId: String,
    val rating: Double,
    val title: String? = null,
    val body: String? = null,
    val customProperties: k0_2? = null,
) : Payload
