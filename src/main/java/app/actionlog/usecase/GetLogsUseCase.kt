/*
 * Returns the logs the store yields from getAllLogs, starting at the given offset.
 */
package app.actionlog.usecase

import app.model3.Log as ActionLog
import app.logging5.LogStore

open class GetLogsUseCase(private val actionLoggerRepository: LogStore) {

    open fun execute(offset: Int): List<ActionLog> = actionLoggerRepository.getAllLogs(offset)
}
