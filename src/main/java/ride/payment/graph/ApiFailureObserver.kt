/*
 * Collects apiFailure from the charge state; unlike the charge toast observer, it shows the error
 * without closing the charge-methods sheet.
 */
package ride.payment.graph

import android.content.Context
import app.wallet.increasebalance.ChargeMethodsViewModel
import ui.snackbar.ToastController

internal suspend fun observeApiFailure(
    state: ChargeMethodsViewModel.State2,
    toastHost: Lazy<ToastController>,
    context: Context
) {
    state.apiFailure.collect(ApiFailureEmitter(toastHost, context))
}
