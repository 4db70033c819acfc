/*
 * Hands a list of logs and optional client metadata to the store's suspending send call,
 * suspending the caller until that call returns.
 */
package app.actionlog.usecase

import app.model3.Log as ActionLog
import app.model3.ClientMetadata
import app.logging5.LogStore

open class SendLogsUseCase(private val actionLoggerRepository: LogStore) {

    open suspend fun execute(logs: List<ActionLog>, clientMetadata: ClientMetadata?) {
        actionLoggerRepository.sendLogs(logs, clientMetadata)
    }
}
