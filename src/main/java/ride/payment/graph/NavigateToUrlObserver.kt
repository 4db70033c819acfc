/*
 * Collects navigateToUrl from the charge state and forwards each URL to a NavigateToUrlEmitter,
 * which pops the sheet before opening it.
 */
package ride.payment.graph

import android.content.Context
import androidx.navigation.NavController
import app.wallet.increasebalance.ChargeMethodsViewModel

internal suspend fun observeNavigateToUrl(
    state: ChargeMethodsViewModel.State2,
    navController: NavController,
    context: Context
) {
    state.navigateToUrl.collect(NavigateToUrlEmitter(navController, context))
}
