/*
 * Serializable click event holding the clicked product and optional free-form JSON properties.
 */
package ripple.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ProductClickedPayload(
    val product: Product,
    val customProperties: JsonObject? = null
) : Payload2
