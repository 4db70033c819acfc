/*
 * Passes one log straight to the store's addLog so it is kept.
 */
package app.actionlog.usecase

import app.model3.Log as ActionLog
import app.logging5.LogStore

open class AddLogUseCase(private val actionLoggerRepository: LogStore) {

    open fun execute(log: ActionLog) {
        actionLoggerRepository.addLog(log)
    }
}
