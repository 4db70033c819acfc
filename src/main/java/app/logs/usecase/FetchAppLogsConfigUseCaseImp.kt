/*
 * Fetches the app logs config from the repository and hands back its Result unchanged, failures
 * included.
 */
package app.logs.usecase

import app.analytics8.AppLogsConfig
import app.logging2.AppConfigRepository
import app.payment.usecase.ResultLoader

class FetchAppLogsConfigUseCaseImp(
    private val actionLoggerRepository: AppConfigRepository
) : ResultLoader {

    override suspend fun execute(): Result<AppLogsConfig> {
        return actionLoggerRepository.fetchAppLogsConfig()
    }
}
