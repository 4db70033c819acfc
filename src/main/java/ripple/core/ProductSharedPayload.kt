/*
 * Payload for a shared product, with optional shareVia and shareMessage strings.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Both share strings default to null when they are absent.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ProductSharedPayload")
data class ProductSharedPayload(
    val product: Product,
    val shareVia: String? = null,
    val shareMessage: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
