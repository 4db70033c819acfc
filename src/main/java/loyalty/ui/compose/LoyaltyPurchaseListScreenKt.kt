/*
 * Shows the purchase history screen from a LoyaltyViewModel that Koin resolves against the hosting
 * activity's view model store. Because of that store, this screen shares the instance with other
 * screens of the same activity. It reads the current state, asks the view model once to start the
 * list, and sends back, retry and item taps to the navigator or the view model.
 */
package loyalty.ui.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import kotlinx.collections.immutable.toImmutableList
import app.designsystem.extension.getActivity
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnce
import compose.extension.state
import org.koin.compose.currentKoinScope
import loyalty.navigation.LoyaltyPurchasedItemScreenRoute
import loyalty.viewmodel.LoyaltyViewModel
import app.paging.map

@Composable
fun LoyaltyPurchaseListScreen() {
    val navigator = LocalNavigation.current
    val scope = currentKoinScope()
    // The cast fails at runtime unless the context resolves to a ComponentActivity.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    val viewModel = resolveViewModel(
        LoyaltyViewModel::class,
        activity.viewModelStore,
        null,
        defaultExtras(activity),
        null,
        scope,
        null
    )
    val state = viewModel.state().value
    PassengerTheme {
        LaunchOnce {
            viewModel.onLaunchPurchaseList()
        }
        LoyaltyPurchaseList(
            titleIcon = state.loyaltyPoints,
            purchaseList = state.purchaseHistoryList.map {
                it.toImmutableList()
            },
            onBackClick = {
                navigator.popBackStack()
            },
            onRetryClick = {
                viewModel.fetchPurchaseHistory()
            },
            onItemClick = {
                navigator.navigate(LoyaltyPurchasedItemScreenRoute.getDestination(it)) {
                    // If the item screen is already on top of the back stack, a repeated tap
                    // reuses it instead of stacking a second copy.
                    launchSingleTop = true
                }
            }
        )
    }
}
