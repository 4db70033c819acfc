/*
 * Presents a StateFlow whose values are the source's values mapped through transform. Value and
 * replayCache map on each read, and collection wraps the downstream collector in a
 * MappingCollector.
 */
package app.dispatch

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedStateFlow<T, R> internal constructor(
    val source: StateFlow<T>,
    val transform: (T) -> R
) : StateFlow<R> {
    override val replayCache: List<R>
        get() = source.replayCache.map { transform(it) }

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        // No awaitCancellation is needed here, because collecting the source StateFlow itself
        // returns Nothing.
        source.collect(MappingCollector(collector))
    }

    override val value: R
        get() = transform(source.value)

    private inner class MappingCollector(private val downstream: FlowCollector<R>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Transform runs once per emission for each collector, so two collectors each run it
            // separately.
            downstream.emit(transform(value))
        }
    }
}
