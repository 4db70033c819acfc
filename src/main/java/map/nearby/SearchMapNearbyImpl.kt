/*
 * Runs a nearby search for a camera target through NearbySearchService and records the result in
 * NearbyDataStore before returning it.
 */
package map.nearby

import app.model.CameraTarget
import app.nearby.datastore.NearbyDataStore
import app.nearby2.NearbyRequestExecutor
import nearby.api.NearbyResponseDto
import nearby.search.NearbySearchService

class SearchMapNearbyImpl(
    private val nearbyRepository: NearbySearchService,
    private val nearbyDataStore: NearbyDataStore
) : NearbyRequestExecutor {

    override suspend fun execute(cameraTarget: CameraTarget): NearbyResponseDto {
        val response = nearbyRepository.searchNearby(cameraTarget)
        // The store is updated only after the search returns; if searchNearby throws,
        // nearbyUpdated is never called.
        nearbyDataStore.nearbyUpdated(response)
        return response
    }
}
