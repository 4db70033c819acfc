/*
 * Suspends while collecting chargeToast from the charge state, handing each event to a
 * ChargeToastEmitter that closes the sheet and shows the toast.
 */
package ride.payment.graph

import android.content.Context
import androidx.navigation.NavController
import app.wallet.increasebalance.ChargeMethodsViewModel
import ui.snackbar.ToastController

internal suspend fun observeChargeToast(
    state: ChargeMethodsViewModel.State2,
    navController: NavController,
    context: Context,
    toastHost: Lazy<ToastController>
) {
    state.chargeToast.collect(ChargeToastEmitter(navController, context, toastHost))
}
