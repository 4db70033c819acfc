package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.RideSafetyChatScreenRoute
import safetychat.SafetyChatComposable

object SafetyChatLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<RideSafetyChatScreenRoute>,
    ) {
        // The chat screen is composed with no values taken from the safety chat route.
        SafetyChatComposable()
    }
}
