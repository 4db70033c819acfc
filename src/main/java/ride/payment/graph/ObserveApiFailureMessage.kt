/*
 * Connects the payment view model's failure-message flow to the error-toast collector.
 */
package ride.payment.graph

import app.payment4.TorvoVelViewModel
import ui.snackbar.ToastController

/**
 * Suspends for as long as the flow keeps emitting, so it must run in a coroutine.
 */
suspend fun observeApiFailureMessage(viewModel: TorvoVelViewModel, toastHost: Lazy<ToastController>) = viewModel.apiFailureMessage.collect(
    ApiFailureErrorCollector(toastHost)
)
