/*
 * Exposes a StateFlow that passes on only the source values that transform accepts. Collection
 * wraps the downstream collector in a FilterCollector that drops rejected values. Value and
 * replayCache apply the same test on each read.
 */
package app.dispatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class FilteredStateFlow<T> internal constructor(
    val source: StateFlow<T>,
    val transform: (T) -> Boolean
) : StateFlow<T> {
    /**
     * If the cached value is rejected, the list is empty. For example, a cache of [5] with an
     * even-number predicate gives [].
     */
    override val replayCache: List<T>
        get() = source.replayCache.filter { transform(it) }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        FilteredFlow(source).collect(collector)
        // The source is a StateFlow, so collecting it never completes.
        awaitCancellation()
    }

    // Null when the current value does not pass the filter.
    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = if (transform(source.value)) source.value else null as T

    /**
     * Adapts the source to a plain Flow. The inner classes use the outer transform, so one
     * predicate governs value, replayCache and collection alike.
     */
    private inner class FilteredFlow(private val upstream: Flow<T>) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            upstream.collect(FilterCollector(collector))
        }

        private inner class FilterCollector(
            private val downstream: FlowCollector<T>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Rejected values are dropped silently, and the collector keeps waiting for the
                // next source emission.
                if (transform(value)) downstream.emit(value)
            }
        }
    }
}
