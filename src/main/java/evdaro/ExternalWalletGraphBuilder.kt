/*
 * Registers the external wallet destination as a bottom sheet and wires up its two exits. The
 * sheet reads the amount from its route argument and passes it to the screen. On dismissal it
 * either sets a result and pops, or only pops, through the composition-local host. Choosing a Tara
 * wallet instead goes through the navController passed in.
 */
package evdaro

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import wallet.external.ui.ExternalWalletScreen
import navigation.LocalNavController
import app.navigation16.NavigationHost
import navigation.comPilotNavController
import calderex.bottomSheet
import calderex.navigator
import app.wallet.navigation.ExternalWalletGraph
import app.wallet.navigation.TaraWalletsRoute
import app.wallet.navigation.ExternalWalletRoute

class ExternalWalletGraphBuilder : ExternalWalletGraph {

    override fun externalWalletGraph(builder: NavGraphBuilder, navController: NavController): Unit = with(builder) {
        ExternalWalletRoute.bottomSheet(this) {
            val navigationHost = LocalNavController.comPilotNavController

            val walletAmount = it.argument.amount

            ExternalWalletScreen(
                useWallet = false,
                taraNeededAmount = walletAmount,
                onNavigateToTara = { walletId, token ->
                    navController.popBackStackAndNavigate(walletId, token)
                },
                onDismiss = { isResultExist ->
                    handleWalletResult(
                        navigationHost = navigationHost,
                        isResultExist = isResultExist
                    )
                }
            )
        }
    }

    /**
     * Popping first removes the current entry before the wallets route is pushed, so going back
     * does not return to this sheet.
     */
    private fun NavController.popBackStackAndNavigate(walletId: Long, token: String) {
        popBackStack()
        navigate(TaraWalletsRoute(walletId, token).navigator())
    }

    /**
     * When a result exists, it is set under a fixed string key with an empty block before popping.
     * Without one, the sheet is popped and nothing is set.
     */
    private fun handleWalletResult(navigationHost: NavigationHost, isResultExist: Boolean) =
        if (isResultExist) {
            navigationHost
                .setResult("NordeLorSuccessResultKey") { }
                .safePopBackStack()
        } else {
            navigationHost.safePopBackStack()
        }
}
