package app.location.update

import app.location.repository.UserLocationRepository
import app.sound.SoundMode as UserLocationStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Passes the repository's status flow through; its current value may be null.
 */
open class GetUserLocationStatusFlowUseCase(private val userLocationRepository: UserLocationRepository) {
    open fun execute(): StateFlow<UserLocationStatus?> = userLocationRepository.userLocationStatusFlow
}
