/*
 * Carries a product search query as a serializable Payload2, with optional free-form JSON
 * properties that default to null.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("cab.sollafen.ripple.core.ProductsSearchedPayload")
data class ProductsSearchedPayload(
    val query: String,
    val customProperties: k0_2? = null,
) : Payload2
