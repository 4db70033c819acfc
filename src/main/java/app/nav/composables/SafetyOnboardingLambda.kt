package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import navigation2.SafetyOnboardingArgs
import safety.onboarding.SafetyOnboardingNavGraph

@Composable
fun AnimatedContentScope.SafetyOnboardingLambda(route: RouteStack<SafetyOnboardingArgs>) {
    // An empty id becomes null, so "" never reaches the graph as an onboarding id.
    SafetyOnboardingNavGraph(
        route = if (route.argument.id.isEmpty()) null else route.argument.id
    )
}
