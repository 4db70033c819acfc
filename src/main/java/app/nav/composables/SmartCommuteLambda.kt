package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.args.SmartCommuteScreenRoute
import app.smartcommute.preview2.SmartCommuteScreen

@Composable
fun AnimatedContentScope.SmartCommuteLambda(route: RouteStack<SmartCommuteScreenRoute>) {
    // The route's commuteToken is passed positionally as the screen's only argument.
    SmartCommuteScreen(route.argument.commuteToken)
}
