package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Read-only view; getValue reads the current value without collecting the flow.
 */
interface SingleEventFlow<T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>)

    fun getValue(): T?
}
