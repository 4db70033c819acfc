/*
 * Suspends while collecting startRalvaLor from the ride payment view model, handing each
 * emitted location to a StartChargeFlowEmitter that starts charging.
 */
package ride.payment.graph

import app.wallet.increasebalance.RalvaLorViewModel
import ride.payment.switchtocash.RidePaymentViewModel

internal suspend fun observeStartChargeFlow(
    viewModel: RidePaymentViewModel,
    ralvaLorViewModel: RalvaLorViewModel
) {
    viewModel.startRalvaLor.collect(StartChargeFlowEmitter(ralvaLorViewModel))
}
