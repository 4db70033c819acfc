package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A product as payloads carry it; only key and price are required.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Product")
data class Product(
    val key: String,
    val price: Money,
    val title: String? = null,
    val category: Category? = null,
    val discount: Money? = null,
    val index: Double? = null,
    val quantity: Int? = null,
    val customProperties: JsonObject? = null,
) : Payload2
