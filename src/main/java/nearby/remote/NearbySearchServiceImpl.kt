package nearby.remote

import app.model.CameraTarget
import nearby.api.NearbyResponseDto
import nearby.search.NearbySearchService

/** Searches around the camera target and unwraps the response. */
class NearbySearchServiceImpl(private val nearbyApi: NearbyApi) : NearbySearchService {

    override suspend fun searchNearby(cameraTarget: CameraTarget): NearbyResponseDto =
        nearbyApi.searchNearby(
            cameraTarget.location.latitude, cameraTarget.location.longitude, RADIUS, cameraTarget.zoomLevel
        ).data

    private companion object {
        // Nothing configures it; the price-lock nearby lookup (PriceLockRepositoryImpl) sends the same.
        const val RADIUS = 5_000
    }
}
