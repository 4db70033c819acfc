/*
 * Returns the last app logs config held by the repository, or null when none is held there.
 */
package app.logs.usecase

import app.analytics8.AppLogsConfig
import app.logging2.AppConfigRepository
import app.payment.usecase.ValueLoader

class GetLastAppLogsConfigUseCaseImp(
    private val actionLoggerRepository: AppConfigRepository
) : ValueLoader {

    override suspend fun execute(): AppLogsConfig? {
        return actionLoggerRepository.getLastAppLogsConfig()
    }
}
