/*
 * Suspends while collecting amountValidationFailure from the charge state, turning each error into
 * the same warning toast through AmountValidationFailureEmitter without touching navigation.
 */
package ride.payment.graph

import android.content.Context
import app.wallet.increasebalance.ChargeMethodsViewModel
import ui.snackbar.ToastController

internal suspend fun observeAmountValidationFailure(
    state: ChargeMethodsViewModel.State2,
    toastHost: Lazy<ToastController>,
    context: Context
) {
    state.amountValidationFailure.collect(
        AmountValidationFailureEmitter(
            toastHost = toastHost,
            context = context
        )
    )
}
