/*
 * Routes the payment view model's BNPL activation responses to the status-based toast collector.
 */
package ride.payment.graph

import app.payment4.RidePaymentViewModel
import ui.snackbar.ToastController

/**
 * Suspends while collecting, so it is meant to run inside a coroutine.
 */
suspend fun observeActivateBnplResponse(
    viewModel: RidePaymentViewModel, toastHost: Lazy<ToastController>
) = viewModel.activateBnplResponse.collect(
    ActivateBnplResponseCollector(
        toastHost
    )
)
