/*
 * Reads the prebook config from the cached current ride preview, returning null when no preview is
 * cached or it has no config.
 */
package torvavex.usecase

import app.ride.preview.TorvaVexCacheRepository
import torvavex.PreBookConfig

class GetPreBookConfigUseCase(
  private val inMemoryTorvaVexCacheRepository: TorvaVexCacheRepository,
) {

  fun execute(): PreBookConfig? {
    return inMemoryTorvaVexCacheRepository.currentTorvaVex.value?.preBookConfig
  }
}
