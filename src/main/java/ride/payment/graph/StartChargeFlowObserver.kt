/*
 * Suspends while collecting startChargeMethods from the ride payment view model, handing each
 * emitted location to a StartChargeFlowEmitter that starts charging.
 */
package ride.payment.graph

import app.wallet.increasebalance.ChargeMethodsViewModel
import ride.payment.switchtocash.RidePaymentViewModel

internal suspend fun observeStartChargeFlow(
    viewModel: RidePaymentViewModel,
    chargeMethodsViewModel: ChargeMethodsViewModel
) {
    viewModel.startChargeMethods.collect(StartChargeFlowEmitter(chargeMethodsViewModel))
}
