/*
 * Starts the charge flow on the held ChargeMethodsViewModel for each emitted request, passing on
 * only the request's amount.
 */
package payment.ui.graph

import app.bnplsettings.ChargeMethodsViewModel
import app.payment4.ChargeMethodsRequest
import kotlinx.coroutines.flow.FlowCollector

class StartChargeCollector(val ralvaLor: ChargeMethodsViewModel):
    FlowCollector<ChargeMethodsRequest> {
    override suspend fun emit(request: ChargeMethodsRequest) {
        ralvaLor.startChargeFlow(request.amount)
    }

}
