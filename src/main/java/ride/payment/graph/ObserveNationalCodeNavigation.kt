/*
 * Connects the payment view model's national-code event flow to navigation.
 */
package ride.payment.graph

import androidx.navigation.NavHostController
import app.payment4.RidePaymentViewModel

/**
 * Suspends while collecting, so the caller's coroutine decides how long navigation events are
 * handled.
 */
suspend fun observeNationalCodeNavigation(
    viewModel: RidePaymentViewModel, controller: NavHostController
) = viewModel.navigateToNationalCodeScreen.collect(NationalCodeNavigationCollector(controller))
