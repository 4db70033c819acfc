package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.finding.FindingDriverScreen
import routes.ExploreRoute

internal object FindingDriverScreenContent {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<ExploreRoute>,
    ) {
        // Typed on ExploreRoute, yet the route stack is ignored and FindingDriverScreen gets no
        // arguments.
        FindingDriverScreen()
    }
}
