package loyalty.ui.compose

import androidx.compose.runtime.Composable
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.LocalNavigation
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun LoyaltyPurchasedItemScreen(data: LoyaltyPurchasedItem) {
    val navController = LocalNavigation.current
    val navigator = LocalSollafenNavigator.current

    // Back pops only this screen off the local stack; rewards open through the separate
    // LocalSollafenNavigator instead.
    LoyaltyPurchasedItem(
        data = data,
        onBackClick = { navController.popBackStack() },
        onInternalCodeClick = {
            navigator.navigateToScreen(SollafenScreen.Menu.Rewards)
        }
    )
}
