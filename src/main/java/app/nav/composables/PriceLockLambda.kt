package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import feature.pricelock.ui.PriceLockScreen
import navigation2.PriceLockArgs

@Composable
fun AnimatedContentScope.PriceLockLambda(route: RouteStack<PriceLockArgs>) {
    // Route data is passed by name as the screen's data parameter.
    PriceLockScreen(argumentsData = route.argument.data)
}
