/*
 * Returns the store's own figure for its stored data size, as a Double.
 */
package app.actionlog.usecase

import app.logging5.LogStore

open class GetStoredDataSizeUseCase(private val actionLoggerRepository: LogStore) {

    open fun execute(): Double = actionLoggerRepository.getStoredDataSize()
}
