/*
 * Calls onLaunchHomeLoading once and shows LoyaltyHomeLoading, passing whether state.loyalty is a
 * Failure and getLoyaltyHome as its action. It then reacts to two view model events: navHome
 * replaces the home route with the store route, and navSeasonChange opens the tier upgrade screen.
 */
package loyalty.ui.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import app.designsystem.extension.getActivity
import compose.extension.LaunchOnce
import compose.extension.state
import app.resource.Failure
import loyalty.navigation.HomeRoute
import loyalty.navigation.LoyaltyTierUpgradeArgs
import loyalty.navigation.StoreRoute
import routes3.navigationRoute
import routes3.navigator
import loyalty.viewmodel.LoyaltyViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LoyaltyHomeLoadingScreen() {
    val navController = LocalNavigation.current
    val koinScope = currentKoinScope()
    // The view model is shared with the hosting activity
    val activity = LocalContext.current.getActivity() as ComponentActivity
    val loyaltyViewModel = koinViewModel<LoyaltyViewModel>(viewModelStoreOwner = activity, scope = koinScope)
    val state = loyaltyViewModel.state().value
    // Remembered across recompositions, so even if navHome is observed again the store navigation
    // runs once while this screen stays composed.
    val navigated = remember { mutableStateOf(false) }
    LaunchOnce { loyaltyViewModel.onLaunchHomeLoading() }

    PassengerTheme {
        LoyaltyHomeLoading(
            state.loyalty is Failure,
            loyaltyViewModel::getLoyaltyHome
        )
    }

    state.navHome.observe {
        if (!navigated.value) {
            navController.navigate(StoreRoute.navigator()) {
                // Inclusive popping also removes HomeRoute itself, so back from the store does not
                // return to this loading flow.
                popUpTo(HomeRoute.navigationRoute()) {
                    inclusive = true
                }
            }
            navigated.value = true
        }
    }

    state.navSeasonChange.observe {
        // The event's pair maps in order onto the upgrade arguments.
        navController.navigate(LoyaltyTierUpgradeArgs(it.first, it.second).navigator())
    }
}
