/*
 * Turns each emitted payment state, null included, into a PaymentRowStateUpdate on the view model,
 * so the latest emission decides the payment row.
 */
package app.finding.ui

import app.address2.PaymentState
import kotlinx.coroutines.flow.FlowCollector

class PaymentStateCollector(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<PaymentState?> {
    override suspend fun emit(value: PaymentState?) {
        viewModel.applyState(PaymentRowStateUpdate(value))
    }
}
