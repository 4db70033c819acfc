package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.navigation.NavHostController

/**
 * Pops the back stack up to the [DestinationFirstRoute.RideForOthers] route, keeping that route.
 */
internal class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // false keeps RideForOthers on the stack, so the user lands back on it.
        navController.popBackStack(
            DestinationFirstRoute.RideForOthers.routName(),
            false,
        )
    }
}
