package app.location.update

import app.location.repository.UserLocationRepository
import app.sound.SoundMode as GalveRel
import kotlinx.coroutines.flow.StateFlow

/**
 * Passes the repository's status flow through; its current value may be null.
 */
open class GetGalveRelFlowUseCase(private val userLocationRepository: UserLocationRepository) {
    open fun execute(): StateFlow<GalveRel?> = userLocationRepository.galveRelFlow
}
