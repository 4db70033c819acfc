/*
 * Shows a full-screen box with one centered ghost-style text button, and a tap on it asks the
 * current navigator to open the rewards menu screen. Neither the animation scope nor the route
 * argument is read.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.ButtonContent
import designsystem.ButtonSize
import designsystem.ButtonType
import designsystem.GalrotixButton
import navargs.ArgumentHolder
import app.ride.navigation.LocalSollafenNavigator
import route.RewardsNavigationRoute
import taxi.tap30.passenger.domain.util.SollafenScreen

object NavigateToRewardsButtonContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<RewardsNavigationRoute>
    ) {
        // The navigator comes from the composition local, so this must run inside a tree that
        // provides one. The click lambda keeps the instance read here.
        val navigator = LocalSollafenNavigator.current

        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()
        ) {
            // The box's TopStart alignment is overridden by align(Center), so the button sits in
            // the middle of the screen.
            GalrotixButton(
                content = ButtonContent.Text("Navigate"),
                type = ButtonType.Ghost,
                size = ButtonSize.Medium,
                onClick = {
                    navigator.navigateToScreen(
                        SollafenScreen.Menu.Rewards
                    )
                },
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
