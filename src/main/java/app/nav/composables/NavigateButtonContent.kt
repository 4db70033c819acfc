/*
 * Renders a full-size box with one centred ghost pill button for the playground route. Tapping it
 * asks the navigator from the composition local to open the rewards screen under the menu. The
 * navigator is read while composing and captured by the click lambda.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.pair.RouteStack
import app.navigation.args.PlaygroundScreenRoute
import app.ride.navigation.LocalSollafenNavigator
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.navigator.SollafenNavigator as TapsiNavigator
import taxi.tap30.passenger.domain.util.SollafenScreen

internal object NavigateButtonContent {

    /**
     * Delegates the destination choice to the navigator, which decides how the rewards screen is
     * shown.
     */
    private fun navigateToRewards(navigator: TapsiNavigator) {
        navigator.navigateToScreen(SollafenScreen.Menu.Rewards)
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<PlaygroundScreenRoute>,
    ) {
        // Read here because a composition local can only be read during composition, not inside
        // the onClick lambda.
        val navigator = LocalSollafenNavigator.current
        // The box's TopStart alignment does not place the button, since the button's own
        // align(Center) modifier overrides it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            GalrotixButton(
                modifier = Modifier.align(Alignment.Center),
                content = ButtonContent.Pill(title = "Navigate"),
                type = ButtonType.Ghost,
                size = ImageSize.Medium,
                onClick = { navigateToRewards(navigator) }
            )
        }
    }
}
