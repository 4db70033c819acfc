package availability

import app.service.KeyProvider
import app.service.StartupExperienceRepository
import app.auth6.AuthTokenStore
import app.state3.RideState
import app.state3.StartupCoordinator
import app.state4.AppUpdateStore
import app.architecture.AppScope
import app.startup.StartupStage
import app.startup.StartupTracer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OpenSeniorModeAtStartUseCase(
    private val startupExperienceRepository: StartupExperienceRepository,
    private val accountManager: AuthTokenStore,
    private val startupInitRepository: StartupCoordinator,
    private val getSeniorModeWebViewUrlUseCase: KeyProvider,
    private val updateRepository: AppUpdateStore,
    private val runStartupWorkUseCase: RunStartupWorkUseCase,
    private val runStartupInitUseCase: RunStartupInitUseCase,
    private val appScope: AppScope
) {

    private fun isForcedUpdateRequired(): Boolean {
        return updateRepository.inAppUpdateInfo.value != null && updateRepository.shouldShowForcedUpdate()
    }

    private fun isStartupIdle(state: RideState): Boolean = when (state) {
        is RideState.NotStarted,
        is RideState.NoConnection,
        is RideState.Failed -> true
        else -> false
    }

    /**
     * Statuses in which SeniorMode is not opened at start.
     */
    private fun isStartupBlocked(state: RideState): Boolean = when (state) {
        is RideState.TermsRequired -> true
        is RideState.SecurityError -> true
        else -> false
    }

    /**
     * Retry the init call once on failure:
     *  - server error   -> 10 s delay before retry
     *  - other failures -> no delay
     */
    private suspend fun runStartupInit() {
        // Only a Failed first attempt is retried. The second result is not inspected, so at most
        // two init calls run per launch.
        when (val state = runStartupInitUseCase.execute()) {
            is RideState.Failed -> {
                if (state.isServerError) {
                    delay(10_000L)
                }
                runStartupInitUseCase.execute()
            }

            else -> Unit
        }
    }

    /**
     * Returns the SeniorMode WebView URL when noSplash is enabled, the user is
     * authenticated and all startup status checks pass. Also kicks off background
     * startup work and startup init depending on the current status.
     *
     * Returns null otherwise.
     */
    fun execute(): String? {
        if (!startupExperienceRepository.getStartupExperience().noSplash) return null
        if (!accountManager.isAuthenticated()) return null

        val currentState = startupInitRepository.observeStatus().value
        // This reads a single snapshot of the status. A blocked status or a pending forced update
        // returns null, so SeniorMode is not opened.
        if (isStartupBlocked(currentState) || isForcedUpdateRequired()) return null

        val seniorModeUrl = getSeniorModeWebViewUrlUseCase.execute() ?: return null
        // The route is traced only after every early return has passed and a URL exists.
        StartupTracer.onRouteDecided(StartupStage.SeniorWebView)

        // Startup work is launched only from NotStarted, while init below also reruns after
        // NoConnection or Failed.
        if (currentState is RideState.NotStarted) {
            appScope.launch {
                runStartupWorkUseCase.execute()
            }
        }

        // This runs on appScope, so init continues after this method returns the URL. Loading and
        // other non-idle states do not start another init.
        if (isStartupIdle(currentState)) {
            appScope.launch {
                runStartupInit()
            }
        }

        return seniorModeUrl
    }
}
