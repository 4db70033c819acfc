/*
 * Exposes the store's log count as a Flow for callers to collect.
 */
package app.actionlog.usecase

import app.logging5.LogStore
import kotlinx.coroutines.flow.Flow

open class GetLogsCountFlowUseCase(private val actionLoggerRepository: LogStore) {

    open fun execute(): Flow<Int> = actionLoggerRepository.logsCountFlow()
}
