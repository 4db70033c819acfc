/*
 * Suspends while collecting navigateToCashWarning from the ride payment view model, opening the
 * cash warning screen for each emission.
 */
package ride.payment.graph

import androidx.navigation.NavHostController
import app.payment4.RidePaymentViewModel

internal suspend fun observeCashWarning(
    viewModel: RidePaymentViewModel,
    navHostController: NavHostController
) {
    viewModel.navigateToCashWarning.collect(CashWarningEmitter(navHostController))
}
