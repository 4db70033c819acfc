/*
 * Serializable payload holding one latitude and longitude pair as doubles.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.ripple.core.GeoLocation")
public data class GeoLocation(
    val lat: Double,
    val long: Double,
) : Payload2
