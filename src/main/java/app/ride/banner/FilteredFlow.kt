package app.ride.banner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the true values of the upstream flow.
internal class FilteredFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    /**
     * A false from upstream is dropped, not passed on.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            if (it) collector.emit(it)
        }
    }
}
