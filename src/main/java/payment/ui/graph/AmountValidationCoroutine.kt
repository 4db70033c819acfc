/*
 * Suspends while collecting the state's amount validation failures, showing each one as an error
 * toast through AmountWarningCollector.
 */
package payment.ui.graph

import android.content.Context
import app.bnplsettings.ChargeMethodsViewModel
import ui.snackbar.ToastController

suspend fun amountValidationCoroutine(state: ChargeMethodsViewModel.State, toast: Lazy<ToastController>, context: Context) { state.amountValidationFailure.collect(AmountWarningCollector(toast, context)) }
