/*
 * Passes an app logs config straight to the repository's update and returns its Result unchanged,
 * so failures reach the caller.
 */
package app.logs.usecase

import app.analytics8.AppLogsConfig
import app.logging2.AppConfigRepository
import app.payment.usecase.StateMapper

class UpdateAppLogsConfigUseCaseImp(
    private val actionLoggerRepository: AppConfigRepository
) : StateMapper {

    override suspend fun execute(appLogsConfig: AppLogsConfig): Result<Unit> {
        return actionLoggerRepository.updateAppLogsConfig(appLogsConfig)
    }
}
