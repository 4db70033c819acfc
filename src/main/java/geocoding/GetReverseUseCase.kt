package geocoding

import app.flags.LatLng
import domain.ApiService
import location.model.ReverseResult

/**
 * Looks up the address of a point on the map. A failed lookup comes back as a failed Result.
 */
open class GetReverseUseCase(
    private val searchRepository: ApiService,
) {
    open suspend fun execute(latLng: LatLng): Result<ReverseResult> = searchRepository.reverse(latLng)
}
