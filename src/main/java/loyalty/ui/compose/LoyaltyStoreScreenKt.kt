/*
 * Renders the loyalty store screen inside PassengerTheme. It resolves LoyaltyViewModel and
 * LoyaltyHomeViewModel through Koin and reads each one's current state. Points come from the first
 * state, and the categories and loading flag come from the second. An injected BannerPlaceholder
 * fills the banner slot. Back navigation goes through the ride navigator, and the other routes go
 * through the LocalNavigation controller.
 */
package loyalty.ui.compose

import app.designsystem.extension.getActivity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.banner4.BannerPlaceholder
import app.banner2.BannerPlacement
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import routes3.navigator
import loyalty.navigation.LoyaltyPurchaseItemArgs
import loyalty.navigation.LoyaltyPurchaseItemScreenRoute
import loyalty.navigation.PurchaseListRoute
import loyalty.navigation.TransactionRoute
import loyalty.viewmodel.LoyaltyHomeViewModel
import loyalty.viewmodel.LoyaltyViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import app.ride.navigation.LocalSollafenNavigator as LocalTapsiNavigator
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import compose.extension.state
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
internal fun LoyaltyStoreScreen() {
    val navController = LocalNavigation.current
    // Both view models are scoped to the hosting activity
    val loyaltyScope = currentKoinScope()
    // The non-null cast fails at runtime if the context yields no activity or one that is not a
    // ComponentActivity.
    val loyaltyActivity = LocalContext.current.getActivity() as ComponentActivity
    // Resolving against the activity's viewModelStore returns the same instance on each
    // recomposition, for as long as the activity's store lives.
    val loyaltyViewModel: LoyaltyViewModel = resolveViewModel(
        LoyaltyViewModel::class,
        loyaltyActivity.viewModelStore,
        null,
        defaultExtras(loyaltyActivity),
        null,
        loyaltyScope,
        null
    )
    // Repeats the scope and activity lookup for the second view model, with the same cast
    // precondition.
    val homeScope = currentKoinScope()
    val homeActivity = LocalContext.current.getActivity() as ComponentActivity
    val loyaltyHomeViewModel: LoyaltyHomeViewModel = resolveViewModel(
        LoyaltyHomeViewModel::class,
        homeActivity.viewModelStore,
        null,
        defaultExtras(homeActivity),
        null,
        homeScope,
        null
    )
    val bannerPlaceholder = koinInject<BannerPlaceholder>()
    val rideNavigator = LocalTapsiNavigator.current
    // loyaltyPoints from this state feeds both the points display and the argument of the
    // purchase-item route.
    val loyaltyState = loyaltyViewModel.state().value
    val loyaltyHomeState = loyaltyHomeViewModel.state().value
    PassengerTheme {
        LoyaltyStore(
            loyaltyState.loyaltyPoints,
            {
                bannerPlaceholder.Content(
                    BannerPlacement.LOYALTY_CLUB_BANNER_DEFAULT,
                    Modifier.fillMaxWidth()
                )
            },
            loyaltyHomeState.categoriesList.data?.toImmutableList() ?: persistentListOf(),
            loyaltyHomeState.isLoading,
            { rideNavigator.navigateToScreen(SollafenScreen.General.PopBackStack) },
            { navController.navigate(PurchaseListRoute.navigator()) },
            { navController.navigate(TransactionRoute.navigator()) },
            { itemDetail ->
                navController.navigate(
                    LoyaltyPurchaseItemScreenRoute.getDestination(
                        LoyaltyPurchaseItemArgs(itemDetail, loyaltyState.loyaltyPoints)
                    )
                )
            }
        )
    }
}
