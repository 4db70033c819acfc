/*
 * Composable that draws the top navigation menu in black, spanning the full width, with its height
 * fitted to the content.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import topnavigation.OriginTopNavigationMenu

internal class TopNavigationContent(private val screen: LegacyInRideScreen) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
            // Back is passed to the activity through BackPressHandler and the menu opens through
            // OpenMenuHandler. New handler objects are built on each recomposition.
            OriginTopNavigationMenu(
                BackPressHandler(screen),
                OpenMenuHandler(screen),
                color = Color.Black,
            )
        }
    }
}
