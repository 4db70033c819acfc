/*
 * Suspends while collecting the state's API failure flow, showing every failure message as an
 * error toast through ApiFailureCollector.
 */
package payment.ui.graph

import android.content.Context
import app.bnplsettings.ChargeMethodsViewModel
import ui.snackbar.ToastController

suspend fun apiFailureCoroutine(state: ChargeMethodsViewModel.State, toast: Lazy<ToastController>, context: Context) { state.apiFailure.collect(ApiFailureCollector(toast, context)) }
