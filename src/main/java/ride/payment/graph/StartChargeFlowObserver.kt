/*
 * Suspends while collecting startRalvaLor from the ride payment view model, handing each
 * emitted location to a StartChargeFlowEmitter that starts charging.
 */
package ride.payment.graph

import app.wallet.increasebalance.RalvaLorViewModel
import ride.payment.switchtocash.TorvoVelViewModel

internal suspend fun observeStartChargeFlow(
    viewModel: TorvoVelViewModel,
    ralvaLorViewModel: RalvaLorViewModel
) {
    viewModel.startRalvaLor.collect(StartChargeFlowEmitter(ralvaLorViewModel))
}
