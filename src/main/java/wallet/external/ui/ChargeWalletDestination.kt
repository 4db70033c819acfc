/*
 * Registers a bottom-sheet destination in a navigation graph that reads a Long amount argument and
 * shows ExternalWalletScreen with it, forwarding the navigate and dismiss callbacks.
 */
package wallet.external.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.chargeWalletBottomSheet(
    route: String,
    amountArgName: String,
    onNavigateToTara: (Long, String) -> Unit,
    onDismiss: () -> Unit
) {
    bottomSheet(route = route,
        arguments = listOf(navArgument(amountArgName) {
            type = NavType.LongType
        })) {
        // Bundle.getLong gives 0 for an absent key, and the elvis covers a null Bundle, so the
        // screen receives 0 in either case.
        val amount = it.arguments?.getLong(amountArgName) ?: 0L

        ExternalWalletScreen(
            true,
            taraNeededAmount = amount,
            onNavigateToTara = onNavigateToTara,
            onDismiss = { onDismiss() }
        )
    }
}
