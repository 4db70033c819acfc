/*
 * Forwards each ride downstream paired with one fixed proposal, turning a ride stream into
 * proposal-to-ride pairs.
 */
package app.finding.ui

import app.autoopen.ConversionOffer
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride

class RideSessionCollector(
  private val collector: FlowCollector<Pair<ConversionOffer, Ride>>,
  private val proposal: ConversionOffer
) : FlowCollector<Ride> {

  override suspend fun emit(value: Ride) {
    collector.emit(proposal to value)
  }
}
