/*
 * Presents two StateFlows as one read-only StateFlow. Its value, replay cache and collected stream
 * are all computed on demand from both sources through transform. Nothing is stored, so each read
 * runs transform again.
 */
package app.dispatch

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class CombineStateFlow<T, R, U> internal constructor(
    val firstSource: StateFlow<T>,
    val secondSource: StateFlow<R>,
    val transform: (T, R) -> U
) : StateFlow<U> {
    /**
     * Zip pairs the two caches index by index, so the result is only as long as the shorter cache.
     */
    override val replayCache: List<U>
        get() = firstSource.replayCache.zip(secondSource.replayCache) { t, r -> transform(t, r) }

    override suspend fun collect(collector: FlowCollector<U>): Nothing {
        firstSource.combine(secondSource){t,r-> transform(t,r)}.collect(collector)
        // Both sources are StateFlows, so the combined flow never completes.
        awaitCancellation()
    }

    /**
     * Computed from both sources' current values on each read, not cached.
     */
    override val value: U
        get() = transform(firstSource.value, secondSource.value)
}
