/*
 * Composable top-bar content that draws the origin navigation menu in black, inside a full-width
 * box aligned to the top start.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import navigation.OriginTopNavigationMenu

// Top menu content composable
class TopBarContent(private val screen: InRideRedesignScreen) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Height wraps the menu, so the box takes no more vertical space than the menu needs.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both menu actions get new objects on each recomposition, each bound to the same
            // screen.
            OriginTopNavigationMenu(
                originFirstMenuAction = TopBarFirstAction(screen),
                originSecondMenuAction = TopBarSecondAction(screen),
                color = Color.Black,
            )
        }
    }

}
