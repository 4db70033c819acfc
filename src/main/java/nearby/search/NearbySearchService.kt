package nearby.search

import app.model.CameraTarget

import nearby.api.NearbyResponseDto

interface NearbySearchService {
    /**
     * Kotlin suspend function: the response for the camera target arrives through the
     * continuation.
     */
    suspend fun searchNearby(cameraTarget: CameraTarget): NearbyResponseDto
}
