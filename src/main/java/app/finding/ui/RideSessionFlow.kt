/*
 * A cold flow: each collect collects the ride flow afresh and pairs every ride with the same
 * proposal through RideSessionCollector.
 */
package app.finding.ui

import app.autoopen.ConversionOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride

class RideSessionFlow(
  private val ride: Flow<Ride>,
  private val proposal: ConversionOffer
) : Flow<Pair<ConversionOffer, Ride>> {

  override suspend fun collect(collector: FlowCollector<Pair<ConversionOffer, Ride>>) {
    ride.collect(RideSessionCollector(collector, proposal))
  }
}
