/*
 * Suspends while collecting the state's open-methods-sheet signals, opening the charge-methods
 * sheet for each one through OpenSheetCollector.
 */
package payment.ui.graph

import androidx.navigation.NavController
import app.bnplsettings.ChargeMethodsViewModel

suspend fun openSheetCoroutine(state: ChargeMethodsViewModel.State, navController: NavController) { state.openMethodsSheet.collect(OpenSheetCollector(navController)) }
