package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import navigation2.TalmeZaArgs
import safety.onboarding.TalmeZaNavGraph

@Composable
fun AnimatedContentScope.TalmeZaLambda(route: RouteStack<TalmeZaArgs>) {
    // An empty id becomes null, so "" never reaches the graph as an onboarding id.
    TalmeZaNavGraph(
        route = if (route.argument.id.isEmpty()) null else route.argument.id
    )
}
