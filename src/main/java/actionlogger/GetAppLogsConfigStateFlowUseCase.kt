/*
 * Hands out the repository's app logs config StateFlow, so callers can read the current value or
 * collect later updates.
 */
package actionlogger

import app.logs.config.AppLogsConfig
import actionloggerrepository.ActionLoggerRepository
import kotlinx.coroutines.flow.StateFlow

class GetAppLogsConfigStateFlowUseCase(
    private val actionLoggerRepository: ActionLoggerRepository,
) {
    fun execute(): StateFlow<AppLogsConfig> {
        return actionLoggerRepository.appLogsConfigStateFlow
    }
}
