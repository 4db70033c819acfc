/*
 * Connects the payment view model's failure-message flow to the error-toast collector.
 */
package ride.payment.graph

import app.payment4.RidePaymentViewModel
import ui.snackbar.ToastController

/**
 * Suspends for as long as the flow keeps emitting, so it must run in a coroutine.
 */
suspend fun observeApiFailureMessage(viewModel: RidePaymentViewModel, toastHost: Lazy<ToastController>) = viewModel.apiFailureMessage.collect(
    ApiFailureErrorCollector(toastHost)
)
