/*
 * Serializable shipping payload: price, method and destination are required; origin, arrival and
 * JSON properties default to null.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Serialized under the explicit name below.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Shipping")
public data class Shipping(
    public val price: Money,
    public val method: String,
    public val destination: Address2,
    public val origin: Address2? = null,
    public val arrival: Arrival? = null,
    public val customProperties: JsonObject? = null,
) : Payload2
