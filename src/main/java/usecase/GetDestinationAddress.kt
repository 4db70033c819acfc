package usecase

import app.flags.LatLng
import domain.ApiService
import location.model.ReverseResult

/**
 * Looks up the address of a destination point through reverse geocoding.
 */
class GetDestinationAddress(
    private val apiService: ApiService,
) {
    suspend fun execute(location: LatLng): Result<ReverseResult> = apiService.reverse(location)
}
