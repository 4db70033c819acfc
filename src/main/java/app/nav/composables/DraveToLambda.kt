package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.args.DraveToScreenRoute
import app.draveto.preview2.DraveToScreen

@Composable
fun AnimatedContentScope.DraveToLambda(route: RouteStack<DraveToScreenRoute>) {
    // The route's commuteToken is passed positionally as the screen's only argument.
    DraveToScreen(route.argument.commuteToken)
}
