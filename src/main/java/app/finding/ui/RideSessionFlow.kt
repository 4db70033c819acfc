package app.finding.ui

import app.autoopen.GarmeLia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Pairs every ride the ride flow emits with the same fixed proposal.
 */
class RideSessionFlow(
  private val ride: Flow<Ride>,
  private val proposal: GarmeLia
) : Flow<Pair<GarmeLia, Ride>> {

  override suspend fun collect(collector: FlowCollector<Pair<GarmeLia, Ride>>) {
    ride.collect(RideSessionCollector(collector, proposal))
  }
}
