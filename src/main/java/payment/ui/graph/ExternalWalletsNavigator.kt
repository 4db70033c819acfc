/*
 * Opens the wallet-method selection screen each time the ride payment view model emits a number,
 * and passes that number into the destination. Invoking it suspends while collection runs.
 */
package payment.ui.graph

import androidx.navigation.NavHostController
import app.payment4.RidePaymentViewModel
import app.wallet.navigation.WalletRoute
import kotlinx.coroutines.flow.FlowCollector

internal class ExternalWalletsNavigator(
    private val viewModel: RidePaymentViewModel,
    private val controller: NavHostController,
) {
    suspend operator fun invoke() {
        viewModel.navigateToExternalWallets.collect(ExternalWalletsNavigatorCollector(controller))
    }

    private class ExternalWalletsNavigatorCollector(private val controller: NavHostController) :
        FlowCollector<Long> {
        /**
         * Each emission adds a new destination, so repeated values stack repeated screens.
         */
        override suspend fun emit(value: Long) {
            controller.navigate(WalletRoute.SelectChargeWalletMethodRoute.getDestination(value))
        }
    }
}
