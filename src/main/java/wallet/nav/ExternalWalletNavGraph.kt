/*
 * Registers the charge-wallet-method bottom sheet in a navigation graph under
 * SelectChargeWalletMethodRoute. The Tara navigation callback is passed through, and popping the
 * back stack serves as the sheet's close action.
 */
package wallet.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.wallet.navigation.ExternalWalletGraphWithCallbacks
import app.wallet.navigation.WalletRoute
import wallet.external.ui.chargeWalletBottomSheet

class ExternalWalletNavGraph : ExternalWalletGraphWithCallbacks {
    override fun externalWalletGraph(
        builder: NavGraphBuilder,
        navController: NavController,
        onDestroyEvent: () -> Unit,
        onNavigateToTara: (requestedType: Long, requestedMethod: String?) -> Unit,
    ): Unit = with(builder) {
        // This scope supplies route() and amountArgName from the route object.
        with(WalletRoute.SelectChargeWalletMethodRoute) {
            chargeWalletBottomSheet(
                route = route(),
                amountArgName = amountArgName,
                onNavigateToTara,
                navController::popBackStack,
            )
        }
    }
}
