/*
 * Turns each Location2 collected from a flow into a call that starts the charge flow, passing the
 * location's amount as the insufficient balance and RidePayment as the consumer.
 */
package ride.payment.graph

import app.wallet.increasebalance.ChargeMethodsViewModel
import charge.VpnWarningNoticeSingletons
import kotlinx.coroutines.flow.FlowCollector
import ride.payment.switchtocash.Location2

internal class StartChargeFlowEmitter(
    private val chargeMethodsViewModel: ChargeMethodsViewModel,
) : FlowCollector<Location2> {
    override suspend fun emit(location: Location2) {
        chargeMethodsViewModel.startChargeFlow(
            amount = location.amount,
            consumer = VpnWarningNoticeSingletons.RidePayment
        )
    }
}
