package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.TorvoVelDestination
import payment.main.TorvoVelScreen

object TorvoVelLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<TorvoVelDestination>,
    ) {
        // The route argument is not read; the payment screen is called with no parameters.
        TorvoVelScreen()
    }
}
