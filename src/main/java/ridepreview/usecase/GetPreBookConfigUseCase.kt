/*
 * Reads the prebook config from the cached current ride preview, returning null when no preview is
 * cached or it has no config.
 */
package ridepreview.usecase

import app.ride.preview.RidePreviewCacheRepository
import ridepreview.PreBookConfig

class GetPreBookConfigUseCase(
  private val inMemoryRidePreviewCacheRepository: RidePreviewCacheRepository,
) {

  fun execute(): PreBookConfig? {
    return inMemoryRidePreviewCacheRepository.currentRidePreview.value?.preBookConfig
  }
}
