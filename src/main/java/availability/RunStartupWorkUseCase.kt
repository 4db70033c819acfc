/*
 * Runs one-time startup side effects once the coordinator grants a start flag. Three tasks are
 * launched concurrently and three more run in order on the calling coroutine, all inside a
 * supervisor scope that execute waits on.
 */
package availability

import actionlogger.FetchAppLogsConfigUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import app.state3.Retryable
import app.state3.StartupCoordinator
import app.superapp.user.SuperAppUserUseCase
import app.push.PushTokenSaver
import app.push.UpdateCoreServicesUseCase
import app.push.UpdateDeviceInfoScheduler

/**
 * Starts side effects that should be launched once; later calls do nothing.
 */
class RunStartupWorkUseCase(
    private val startupInitRepository: StartupCoordinator,
    private val superAppUserUseCase: SuperAppUserUseCase,
    private val fetchCoreServicesInitUseCase: Retryable,
    private val fetchAppLogsConfigUseCase: FetchAppLogsConfigUseCase,
    private val updateCoreServicesUseCase: UpdateCoreServicesUseCase,
    private val updateFCMTokenUseCase: PushTokenSaver,
    private val updateDeviceInfoUseCase: UpdateDeviceInfoScheduler,
) {

    suspend fun execute() {
        // Only a caller for which markStartupWorkStarted returns true continues.
        if (!startupInitRepository.markStartupWorkStarted()) return
        // execute returns only after the launched children finish.
        supervisorScope {
            launch { runCatching { superAppUserUseCase.updateSuperAppUser() } }
            launch { runCatching { fetchCoreServicesInitUseCase.execute() } }
            launch { runCatching { fetchAppLogsConfigUseCase.execute() } }
            // These run one after another, alongside the launched tasks, and runCatching keeps a
            // failure from stopping the next one.
            runCatching { updateCoreServicesUseCase.execute() }
            runCatching { updateFCMTokenUseCase.execute() }
            runCatching { updateDeviceInfoUseCase.execute() }
        }
    }
}
