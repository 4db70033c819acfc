/*
 * Serializable payload listing viewed products: only products is required, while list id,
 * category, pagination and custom JSON properties default to null.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("com.example.ripple.core.ProductListViewedPayload")
data class ProductListViewedPayload(
    val products: List<Product>,
    val listId: String? = null,
    val category: Category? = null,
    val pagination: Pagination? = null,
    val customProperties: k0_2? = null
) : Payload2
