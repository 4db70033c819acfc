/*
 * Passes every coordinate from a flow, null included, to the view model's updateDestination.
 */
package home2

import kotlinx.coroutines.flow.FlowCollector
import app.flags.LatLng

internal class DestinationCollector(private val viewModel: HomeViewModel) : FlowCollector<LatLng?> {
    override suspend fun emit(value: LatLng?) {
        viewModel.updateDestination(value)
    }
}
