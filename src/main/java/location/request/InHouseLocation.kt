/*
 * Serializable holder for one location reading. It nests the coordinates in LocationDenoisedDto
 * and adds a timestamp, a provider and an optional accuracy, speed, bearing and mock flag.
 */
package location.request

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, so the nested LocationDenoisedDto and
 * LocationProviderDto types must be serializable too.
 */
@Serializable
data class InHouseLocation(
    val location: LocationDenoisedDto,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationProviderDto,
    val speed: Float?,
    val bearing: Float?,
    val isMocked: Boolean?
) {
    override fun toString() = "WelriLinResponseDto(" +
        "location=$location, " +
        "timestamp=$timestamp, " +
        "accuracy=$accuracy, " +
        "provider=$provider, " +
        "speed=$speed, " +
        "bearing=$bearing, " +
        "isMocked=$isMocked)"
}
