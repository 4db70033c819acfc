/*
 * Feeds the ride payment view model's cash warning signals into CashWarningCollector, suspending
 * while collecting.
 */
package payment.ui.graph

import androidx.navigation.NavHostController
import app.payment4.RidePaymentViewModel

suspend fun cashWarningCoroutine(viewModel: RidePaymentViewModel, navController: NavHostController) { viewModel.navigateToCashWarning.collect(CashWarningCollector(navController)) }
