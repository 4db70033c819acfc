/*
 * Starts the action logger repository with the client action logger settings from the current app
 * config, but only when those settings exist and are enabled.
 */
package actionlogger

import actionloggerrepository.ActionLoggerRepository
import app.config4.GetAppConfigUseCase

class ActionLoggerStarter(
    private val actionLoggerRepository: ActionLoggerRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    fun start() {
        getAppConfigUseCase.execute().value?.clientActionLogger?.let { clientActionLogger ->
            if (clientActionLogger.enable)
                actionLoggerRepository.start(clientActionLogger)
        }
    }
}
