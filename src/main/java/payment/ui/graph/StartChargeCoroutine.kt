package payment.ui.graph

import app.alvora.RalvaLorViewModel
import app.payment4.TorvoVelViewModel

/**
 * Suspends until the flow completes; cancel the calling scope to stop forwarding requests.
 */
suspend fun startChargeCoroutine(viewModel: TorvoVelViewModel, ralvaLor: RalvaLorViewModel) { viewModel.startRalvaLor.collect(StartChargeCollector(ralvaLor)) }
