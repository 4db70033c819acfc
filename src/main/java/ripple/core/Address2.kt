package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A shipping address: a title line, optional details and an optional point.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ShippingAddress")
data class Address2(
    val title: String,
    val details: String? = null,
    val geoLocation: GeoLocation? = null,
    val customProperties: JsonObject? = null,
) : Payload2
