/*
 * Suspending pass-through that asks the repository to fetch the app logs config; it returns
 * nothing.
 */
package actionlogger

import actionloggerrepository.ActionLoggerRepository

class FetchAppLogsConfigUseCase(
    private val actionLoggerRepository: ActionLoggerRepository,
) {
    suspend fun execute() {
        actionLoggerRepository.fetchAppLogsConfig()
    }
}
