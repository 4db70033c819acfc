package app.finding.ui

import app.autoopen.GarmeLia
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride

class RideSessionCollector(
  private val collector: FlowCollector<Pair<GarmeLia, Ride>>,
  private val proposal: GarmeLia
) : FlowCollector<Ride> {

  override suspend fun emit(value: Ride) {
    // Each ride is forwarded at once, so emissions match the ride flow one to one.
    collector.emit(proposal to value)
  }
}
