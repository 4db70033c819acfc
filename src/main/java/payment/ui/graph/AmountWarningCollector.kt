/*
 * Turns each amount validation error into one error toast with a fixed warning string, ignoring
 * the error value's contents.
 */
package payment.ui.graph

import android.content.Context
import app.bnplsettings.ChargeMethodsViewModel
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.ride.payment.R
import ui.snackbar.ToastController

class AmountWarningCollector(val toast: Lazy<ToastController>,val context: Context): FlowCollector<ChargeMethodsViewModel.AmountValidationError> {
    override suspend fun emit(value: ChargeMethodsViewModel.AmountValidationError) {
        val message = context.getString(R.string.enter_charge_amount_warning_message)
        // Because toast is Lazy, the ToastController is first obtained when the first error
        // arrives.
        toast.value.error(message)

    }

}
