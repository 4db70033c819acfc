/*
 * Routes the cash-warning view model's failure messages to the error-toast collector.
 */
package ride.payment.graph

import app.payment4.SwitchToCashWarningViewModel
import ui.snackbar.ToastController

/**
 * Suspends while collecting, so it must run inside a coroutine.
 */
suspend fun observeCashApiFailure(
    switchToCashViewModel: SwitchToCashWarningViewModel, toastHost: Lazy<ToastController>
) = switchToCashViewModel.apiFailure.collect(
    ApiFailureMessageCollector(toastHost)
)
