package app.superapp.usecase

import app.state3.RideState
import app.state3.StartupCoordinator
import app.state4.AppUpdateStore
import app.service.StartupExperienceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Emits when senior mode hands over. Events:
 * - startup init reaches [RideState.TermsRequired] or [RideState.SecurityError]
 * - a forced update is required
 * Emits nothing unless the no-splash startup experience is active.
 */
class ObserveSeniorModeHandOverUseCase(
    private val startupExperienceRepository: StartupExperienceRepository,
    private val startupInitRepository: StartupCoordinator,
    private val updateRepository: AppUpdateStore,
) {
    fun execute(): Flow<Unit> {
        // Read once when execute is called; a later change does not alter the returned flow.
        val startupExperience = startupExperienceRepository.getStartupExperience()
        if (!startupExperience.noSplash) {
            // handing over only applies to the no-splash experience
            return emptyFlow()
        }
        // Both sources merge into Unit events, so collectors cannot tell which one triggered the
        // hand-over.
        return merge(
            startupInitRepository.observeStatus().filter { rideStatus ->
                when (rideStatus) {
                    is RideState.TermsRequired, RideState.SecurityError -> true
                    else -> false
                }
            },
            updateRepository.getInAppUpdateInfo().filter { forcedUpdate ->
                if (forcedUpdate != null) {
                    // Non-null update info alone is not enough; shouldShowForcedUpdate decides
                    // whether it counts.
                    updateRepository.shouldShowForcedUpdate()
                } else {
                    false
                }
            },
        ).map { }
    }
}
