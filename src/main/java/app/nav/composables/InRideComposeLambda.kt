package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.InRideDestination
import ui.controller.ride.InRideComposeScreen

object InRideComposeLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<InRideDestination>,
    ) {
        // Renders the in-ride screen without reading anything from the route argument.
        InRideComposeScreen()
    }
}
