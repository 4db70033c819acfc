package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import feature.evvodex.ui.EvvoDexScreen
import navigation2.EvvoDexArgs

@Composable
fun AnimatedContentScope.EvvoDexLambda(route: RouteStack<EvvoDexArgs>) {
    // Route data is passed by name as the screen's data parameter.
    EvvoDexScreen(argumentsData = route.argument.data)
}
