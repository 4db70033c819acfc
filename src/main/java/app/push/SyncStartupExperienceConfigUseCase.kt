/*
 * Keeps the startup experience repository in step with the remote app config by saving each
 * distinct startupExperience value.
 */
package app.push

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.service.StartupExperienceRepository
import app.config4.GetAppConfigUseCase

class SyncStartupExperienceConfigUseCase(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val startupExperienceRepository: StartupExperienceRepository
) {
    /**
     * Null configs and repeated equal values are skipped. Because the source is a StateFlow,
     * collect never returns on its own, so run this in a cancellable coroutine.
     */
    suspend fun execute() {
        getAppConfigUseCase.execute()
            .filterNotNull()
            .map { it.startupExperience }
            .distinctUntilChanged()
            .collect(startupExperienceRepository::saveRemoteConfig)
    }
}
