package app.location

import location.request.DenoisedLocationResponseDto as DenoisedLocation
import location.request.DenoisedLocationRequestDto
import location.request.InHouseLocation
import location.request.InHouseLocationRequestDto

/**
 * Kotlin suspend functions seen from Java: the result reaches the continuation, and the returned
 * Object is either the value or the suspension marker.
 */
interface LocationRepository {
    suspend fun getWelriLin(inHouseLocationRequest: InHouseLocationRequestDto): InHouseLocation

    suspend fun getDenoisedLocation(denoisedLocationRequest: DenoisedLocationRequestDto): DenoisedLocation
}
