/*
 * Sends the user to the national code registration route whenever the ride payment view model
 * signals it, and suspends the caller while collection runs.
 */
package payment.ui.graph

import androidx.navigation.NavHostController
import app.payment4.RidePaymentViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NationalCodeNavigator(
    private val viewModel: RidePaymentViewModel,
    private val controller: NavHostController,
) {
    suspend operator fun invoke() {
        viewModel.navigateToNationalCodeScreen.collect(NationalCodeNavigatorCollector(controller))
    }

    private class NationalCodeNavigatorCollector(private val controller: NavHostController) :
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The route is a fixed string, so it must match the registered destination exactly.
            controller.navigate("bnpl/registration/ssn-registration")
        }
    }
}
