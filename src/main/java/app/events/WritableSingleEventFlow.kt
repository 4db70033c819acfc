package app.events

import kotlinx.coroutines.flow.FlowCollector

/**
 * tryEmit takes no continuation, so it can be called without suspending. emit suspends.
 */
interface WritableSingleEventFlow<T> : SingleEventFlow<T> {
    fun asSingleEventFlow(): SingleEventFlow<T>

    override suspend fun collect(collector: FlowCollector<T>)

    suspend fun emit(value: T)

    override fun getValue(): T?

    fun tryEmit(value: T): Boolean
}
