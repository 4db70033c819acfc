/*
 * Pairs the latest routing origin and destination and passes on to RouteInputsCollector only the
 * pairs that differ from the previous one.
 */
package bottomsheetscaffold

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

private class ObserveRouteInputsSuspend(
    private val viewModel: PreviewViewModel,
) {
    suspend operator fun invoke() {
        // combine emits nothing until both flows have produced a value.
        combine(
            viewModel.routingOriginFlow,
            viewModel.routingDestinationFlow,
        ) { origin, destination -> origin to destination }
            .distinctUntilChanged().collect(RouteInputsCollector(viewModel))
    }
}
