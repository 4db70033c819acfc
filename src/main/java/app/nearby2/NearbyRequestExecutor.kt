package app.nearby2

import app.model.CameraTarget

import nearby.api.NearbyResponseDto

interface NearbyRequestExecutor {
    /**
     * A suspending call that delivers the response through $completion, so the return value may be
     * the suspension marker.
     */
    suspend fun execute(cameraTarget: CameraTarget): NearbyResponseDto
}
