/*
 * Defines the serializable shape of one location fix. Optional readings are nullable, and the
 * explicit serial name fixes the type's serialized name independently of this Kotlin package.
 */
package location.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("LongParameterList")
@Serializable
@SerialName("ir.calbevan.core.data.remote.api.model.location.LocationDto")
data class LocationDto (
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationProviderDto,
    val providerAgeMs: Long?,
    val speed: Float?,
    val bearing: Float?,
    @SerialName("isMocked") val isMocked: Boolean?,
)
