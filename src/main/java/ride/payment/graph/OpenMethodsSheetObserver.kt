/*
 * Suspends while collecting openMethodsSheet from the charge state, opening the methods sheet on
 * every emission.
 */
package ride.payment.graph

import androidx.navigation.NavController
import app.wallet.increasebalance.RalvaLorViewModel

internal suspend fun observeOpenMethodsSheet(
    state: RalvaLorViewModel.State2,
    navController: NavController,
) {
    state.openMethodsSheet.collect(OpenMethodsSheetEmitter(navController))
}
