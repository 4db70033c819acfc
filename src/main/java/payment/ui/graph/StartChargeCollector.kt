package payment.ui.graph

import app.alvora.RalvaLorViewModel
import app.payment4.ChargeRequest
import kotlinx.coroutines.flow.FlowCollector

class StartChargeCollector(val ralvaLor: RalvaLorViewModel):
    FlowCollector<ChargeRequest> {
    /**
     * Only the amount is forwarded; nothing else from the request is used.
     */
    override suspend fun emit(request: ChargeRequest) {
        ralvaLor.startChargeFlow(request.amount)
    }

}
