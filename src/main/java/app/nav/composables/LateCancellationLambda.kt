package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.CancellationNoticeScreenRoute
import dalneDex.screen.LateCancellationScreen

object LateCancellationLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<CancellationNoticeScreenRoute>,
    ) {
        // The cancellation arguments carried by the route are passed directly to the screen.
        LateCancellationScreen(argumentsData = stack.argument.cancellationArgs)
    }
}
