package payment.ui.graph

import app.alvora.RalvaLorViewModel
import app.payment4.RidePaymentViewModel

/**
 * Suspends until the flow completes; cancel the calling scope to stop forwarding requests.
 */
suspend fun startChargeCoroutine(viewModel: RidePaymentViewModel, ralvaLor: RalvaLorViewModel) { viewModel.startRalvaLor.collect(StartChargeCollector(ralvaLor)) }
