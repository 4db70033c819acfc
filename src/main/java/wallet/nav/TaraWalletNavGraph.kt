/*
 * Registers the Tara wallet composable graph at TaraWalletRoute's route. It forwards the in-app
 * flag, the Tara flag and the back handler, with the first argument fixed to false.
 */
package wallet.nav

import androidx.navigation.NavGraphBuilder
import app.wallet.navigation.ExternalWalletGraphWithFlags
import app.wallet.navigation.WalletRoute
import wallet.tara.graph.taraNavGraphComposable

class TaraWalletNavGraph : ExternalWalletGraphWithFlags {
    override fun externalWalletGraph(builder: NavGraphBuilder, isInApp: Boolean, onBackPressed: () -> Unit, taraFlag: Boolean): Unit = with(builder) {
        taraNavGraphComposable(
            false,
            isInApp,
            WalletRoute.TaraWalletRoute.route(),
            taraFlag,
            onBackPressed,
        )
    }
}
