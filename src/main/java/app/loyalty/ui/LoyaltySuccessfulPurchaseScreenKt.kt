/*
 * Shows the screen that follows a loyalty store purchase. It takes the purchase view model from
 * the hosting activity, so other screens in that activity share its state, and clears the purchase
 * info when the screen launches. Its two buttons either open the bought item or return to the
 * store.
 */
package app.loyalty.ui

import org.koin.compose.currentKoinScope
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.designsystem.extension.getActivity
import app.theme2.LocalNavigation
import compose.extension.LaunchOnce
import loyalty.navigation.LoyaltyPurchasedItemScreenRoute
import loyalty.navigation.StoreRoute
import routes3.navigationRoute
import routes3.navigator
import loyalty.viewmodel.LoyaltyPurchaseViewModel
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun LoyaltySuccessfulPurchaseScreen(
    item: LoyaltyPurchasedItem
) {
    val navController = LocalNavigation.current

    // View model scoped to the hosting activity
    val koinScope = currentKoinScope()
    // The cast requires the context's activity to be a ComponentActivity, because its
    // viewModelStore and default extras are needed below.
    val owner = LocalContext.current.getActivity() as ComponentActivity
    val loyaltyPurchaseViewModel: LoyaltyPurchaseViewModel = resolveViewModel(
        LoyaltyPurchaseViewModel::class,
        owner.viewModelStore,
        null,
        defaultExtras(owner),
        null,
        koinScope,
        null
    )

    LaunchOnce(onLaunch = {
        loyaltyPurchaseViewModel.clearPurchaseInfo()
    })

    LoyaltySuccessfulPurchaseScreenContent(
        onShowItemClick = {
            navController.navigate(LoyaltyPurchasedItemScreenRoute.getDestination(item)) {
                // A non-inclusive pop keeps the store entry, so going back from the item screen
                // lands on the store rather than this screen.
                popUpTo(StoreRoute.navigationRoute()) {
                    inclusive = false
                }
            }
        },
        onBackToStoreClick = {
            navController.navigate(StoreRoute.navigator()) {
                // An inclusive pop removes the existing store entry before pushing a new one, so
                // the back stack holds one store entry instead of two.
                popUpTo(StoreRoute.navigationRoute()) {
                    inclusive = true
                }
            }
        }
    )
}
