/*
 * Payload for a filtered product list: the products shown plus the filters and sorts applied.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A missing filters or sorts field decodes as null, not as an empty list.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ProductListFilteredPayload")
data class ProductListFilteredPayload(
    val products: List<Product>,
    val listId: String? = null,
    val filters: List<Filter>? = null,
    val sorts: List<Sort>? = null,
    val customProperties: JsonObject? = null,
) : Payload2
