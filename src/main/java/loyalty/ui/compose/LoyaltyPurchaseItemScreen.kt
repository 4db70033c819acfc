package loyalty.ui.compose

import androidx.compose.runtime.Composable
import app.theme2.LocalNavigation
import loyalty.navigation.LoyaltyConfirmPurchaseScreenRoute
import loyalty.navigation.LoyaltyPurchaseItemArgs

/**
 * The store item screen inside the loyalty host: back pops this screen; purchase opens the confirm
 * sheet with the same item detail that is shown here.
 */
@Composable
fun LoyaltyPurchaseItemScreen(args: LoyaltyPurchaseItemArgs) {
    val navController = LocalNavigation.current

    LoyaltyPurchaseItem(
        data = args.itemDetail,
        balance = args.loyaltyPoints,
        onBackClick = { navController.popBackStack() },
        onPurchaseClick = {
            navController.navigate(LoyaltyConfirmPurchaseScreenRoute.getDestination(args.itemDetail))
        },
    )
}
