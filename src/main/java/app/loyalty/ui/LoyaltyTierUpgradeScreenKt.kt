/*
 * Shows the tier upgrade for a season change. It tells the loyalty view model, taken from the
 * hosting activity's store, that the upgrade was shown, and it sends the user to the store on
 * confirm.
 */
package app.loyalty.ui

import org.koin.compose.currentKoinScope
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.designsystem.extension.getActivity
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import compose.extension.LaunchOnce
import loyalty.navigation.LoyaltyTierUpgradeArgs
import loyalty.navigation.StoreRoute
import routes3.navigationRoute
import routes3.navigator
import loyalty.ui.compose.LoyaltyTierUpgrade
import loyalty.viewmodel.LoyaltyViewModel
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun LoyaltyTierUpgradeScreen(
    seasonChange: SeasonChange,
    tierType: TierType,
) {
    val navController = LocalNavigation.current

    // View model scoped to the hosting activity
    val koinScope = currentKoinScope()
    // The cast requires the context's activity to be a ComponentActivity, because its
    // viewModelStore and default extras are needed below.
    val owner = LocalContext.current.getActivity() as ComponentActivity
    val viewModel: LoyaltyViewModel = resolveViewModel(
        LoyaltyViewModel::class,
        owner.viewModelStore,
        null,
        defaultExtras(owner),
        null,
        koinScope,
        null
    )

    // The upgrade is reported as shown when the screen launches, whether or not the user presses
    // confirm.
    LaunchOnce(onLaunch = {
        viewModel.shownLoyaltyTierUpgrade()
    })

    PassengerTheme {
        LoyaltyTierUpgrade(
            data = seasonChange,
            tierType = tierType,
            onConfirmClick = {
                navController.navigate(StoreRoute.navigator()) {
                    // The pop removes the upgrade route's entry and everything above it, so
                    // pressing back from the store does not reopen the upgrade.
                    popUpTo(
                        LoyaltyTierUpgradeArgs.navigationRoute()
                    ) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
