/*
 * Wraps an upstream boolean flow so its collector receives only true values; each collect call
 * starts a new upstream collection through a filtering collector.
 */
package ui.finding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator that filters to pass only true values.
 */
class BooleanFilterFlow(val upstream: Flow<Boolean>) : Flow<Boolean> {
    class BooleanFilterCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        /**
         * A false value returns without emitting, so downstream never sees it.
         */
        override suspend fun emit(value: Boolean) =
            if (value) {
                downstream.emit(value)
            } else {
                // no op
            }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }
}
