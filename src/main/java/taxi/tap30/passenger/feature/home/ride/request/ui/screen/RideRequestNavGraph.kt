/*
 * Adds the ride request destination to a navigation graph, showing the origin map pin content for
 * the captured screen.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import mappin.MapPinTitleProvider

private class RideRequestNavGraph(
    private val screen: RideRequestScreen,
    private val function: Function0<MapPinTitleProvider>,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Navigating to the rideRequest route shows this content and passes its back stack entry
        // through.
        navGraphBuilder.composable("rideRequest") {
            ComposeMapPinContent(screen, function, it)
        }
    }
}
