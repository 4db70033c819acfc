/*
 * Asks the store to delete each log in the given list from storage.
 */
package app.actionlog.usecase

import app.model3.Log as ActionLog
import app.logging5.LogStore

open class RemoveLogsUseCase(private val actionLoggerRepository: LogStore) {

    open fun execute(logs: List<ActionLog>) {
        actionLoggerRepository.removeLogs(logs)
    }
}
