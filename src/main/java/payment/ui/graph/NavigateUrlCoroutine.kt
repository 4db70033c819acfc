/*
 * Suspends while collecting the state's URL flow, opening each URL through NavigateUrlCollector
 * and closing the sheet first if it is shown.
 */
package payment.ui.graph

import android.content.Context
import androidx.navigation.NavController
import app.bnplsettings.ChargeMethodsViewModel

suspend fun navigateUrlCoroutine(state: ChargeMethodsViewModel.State, navController: NavController, context: Context) { state.navigateToUrl.collect(NavigateUrlCollector(navController, context)) }
