/*
 * Serializable address payload: full address and city are required, while location and custom JSON
 * properties default to null.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("com.example.ripple.core.Address")
data class Address(
    val fullAddress: String,
    val city: String,
    val location: GeoLocation? = null,
    val customProperties: k0_2? = null
) : Payload2
