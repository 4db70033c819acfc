/*
 * Sends each routing location's latLng downstream; a null location yields null instead of being
 * skipped.
 */
package home2

import navigation.guidance.RoutingLocation
import kotlinx.coroutines.flow.FlowCollector
import app.flags.LatLng

internal class LatLngMapCollector(private val downstream: FlowCollector<LatLng?>) : FlowCollector<RoutingLocation?> {
    override suspend fun emit(value: RoutingLocation?) {
        downstream.emit(value?.latLng)
    }
}
