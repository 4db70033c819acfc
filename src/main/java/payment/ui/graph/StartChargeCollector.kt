package payment.ui.graph

import app.alvora.RalvaLorViewModel
import app.payment4.RalvaLorRequest
import kotlinx.coroutines.flow.FlowCollector

class StartChargeCollector(val ralvaLor: RalvaLorViewModel):
    FlowCollector<RalvaLorRequest> {
    /**
     * Only the amount is forwarded; nothing else from the request is used.
     */
    override suspend fun emit(request: RalvaLorRequest) {
        ralvaLor.startChargeFlow(request.amount)
    }

}
