/*
 * Composable top bar drawing the origin navigation menu in black, wired to back-press and
 * open-menu actions bound to the screen.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import topnavigation.OriginTopNavigationMenu

/**
 * Sets up the content of the top view.
 */
internal class TopBarContent(private val screen: InRideLegacyScreen) {

    @Composable
    operator fun invoke() {
        // The Box takes the full width but only the height its content needs, pinning the menu to
        // the top start.
        Box(Modifier.wrapContentHeight().fillMaxWidth(), Alignment.TopStart) {
            OriginTopNavigationMenu(BackPressAction(screen), OpenMenuAction(screen), color = Color.Black)
        }
    }
}
