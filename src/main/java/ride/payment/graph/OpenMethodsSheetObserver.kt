/*
 * Suspends while collecting openMethodsSheet from the charge state, opening the methods sheet on
 * every emission.
 */
package ride.payment.graph

import androidx.navigation.NavController
import app.wallet.increasebalance.ChargeMethodsViewModel

internal suspend fun observeOpenMethodsSheet(
    state: ChargeMethodsViewModel.State2,
    navController: NavController,
) {
    state.openMethodsSheet.collect(OpenMethodsSheetEmitter(navController))
}
