/*
 * Shows a fixed error toast asking for a charge amount whenever an amount validation error is
 * emitted.
 */
package ride.payment.graph

import android.content.Context
import app.bnplsettings.ChargeMethodsViewModel
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.ride.payment.R
import ui.snackbar.ToastController

internal class AmountValidationFailureEmitter(
    private val toastHost: Lazy<ToastController>,
    private val context: Context
) : FlowCollector<ChargeMethodsViewModel.AmountValidationError> {
    /**
     * The error's contents are ignored, so every validation failure produces the same message.
     */
    override suspend fun emit(value: ChargeMethodsViewModel.AmountValidationError) {
        toastHost.value.error(context.getString(R.string.enter_charge_amount_warning_message))
    }
}
