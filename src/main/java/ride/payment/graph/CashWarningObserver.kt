/*
 * Suspends while collecting navigateToCashWarning from the ride payment view model, opening the
 * cash warning screen for each emission.
 */
package ride.payment.graph

import androidx.navigation.NavHostController
import app.payment4.TorvoVelViewModel

internal suspend fun observeCashWarning(
    viewModel: TorvoVelViewModel,
    navHostController: NavHostController
) {
    viewModel.navigateToCashWarning.collect(CashWarningEmitter(navHostController))
}
