/*
 * Suspends while collecting the state's charge toast flow; each pair closes the current screen and
 * shows a severity-styled toast through ChargeToastCollector.
 */
package payment.ui.graph

import android.content.Context
import androidx.navigation.NavController
import app.bnplsettings.ChargeMethodsViewModel
import ui.snackbar.ToastController

suspend fun chargeToastCoroutine(state: ChargeMethodsViewModel.State, navController: NavController, context: Context, toast: Lazy<ToastController>) { state.chargeToast.collect(ChargeToastCollector(navController, context, toast)) }
