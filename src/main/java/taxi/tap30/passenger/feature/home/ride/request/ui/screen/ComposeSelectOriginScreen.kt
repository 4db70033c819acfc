/*
 * Renders the screen's origin selection content by delegating to its SelectOriginScreen
 * composable.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ComposeSelectOriginScreen(
    screen: RideRequestScreen,
    it: Modifier,
) {
    screen.SelectOriginScreen()
}
