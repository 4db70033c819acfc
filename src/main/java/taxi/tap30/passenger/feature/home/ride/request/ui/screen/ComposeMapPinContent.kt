/*
 * Composes the origin selection screen inside the screen's map pin container, handing the
 * container the supplier of the pin title provider.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0
import mappin.MapPinTitleProvider

@Composable
internal fun ComposeMapPinContent(
    screen: RideRequestScreen,
    function: Function0<MapPinTitleProvider>,
    it: NavBackStackEntry,
) {
    screen.MapPinContainer(function) { modifier -> ComposeSelectOriginScreen(screen, modifier) }
}
