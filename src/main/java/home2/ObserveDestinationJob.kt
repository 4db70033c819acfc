/*
 * Pushes routing destination coordinates to the view model, skipping consecutive repeats: two
 * locations with equal latLng cause one update.
 */
package home2

import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveDestinationJob(private val viewModel: HomeViewModel) {

    suspend fun execute() {
        LatLngFlow(viewModel.observeRoutingDestination())
            .distinctUntilChanged()
            .collect(DestinationCollector(viewModel))
    }
}
