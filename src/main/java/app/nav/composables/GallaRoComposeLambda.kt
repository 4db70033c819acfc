package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.GallaRoDestination
import ui.controller.ride.GallaRoComposeScreen

object GallaRoComposeLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<GallaRoDestination>,
    ) {
        // Renders the in-ride screen without reading anything from the route argument.
        GallaRoComposeScreen()
    }
}
