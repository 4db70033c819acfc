/*
 * Cold flow that passes the ride source through a MultiRequestMappingCollector each time it is
 * collected, which sends one Unit per ride to the caller's collector.
 */
package app.finding.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import taxi.tap30.passenger.domain.entity.Ride

internal class MultiRequestMappingFlow(
    private val source: kotlinx.coroutines.flow.Flow<Ride>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MultiRequestMappingCollector(collector, viewModel))
    }
}
