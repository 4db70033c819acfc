/*
 * Wraps a flow of routing locations, so collecting it collects the source through
 * LatLngMapCollector, which converts each item.
 */
package home2

import navigation.guidance.RoutingLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.flags.LatLng

// Maps each routing destination to its coordinates.
internal class LatLngFlow(private val source: Flow<RoutingLocation?>) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        return source.collect(LatLngMapCollector(collector))
    }
}
