/*
 * Reads the store's current log count once, as a plain Int.
 */
package app.actionlog.usecase

import app.logging5.LogStore

open class GetLogsCountUseCase(private val actionLoggerRepository: LogStore) {

    open fun execute(): Int = actionLoggerRepository.logsCount()
}
