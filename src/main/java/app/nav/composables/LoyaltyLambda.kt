/*
 * Renders LoyaltyNavGraph as the content of a LoyaltyArgs route entry, inside the caller's
 * AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import loyalty.ui.LoyaltyNavGraph
import navigation2.LoyaltyArgs

@Composable
fun AnimatedContentScope.LoyaltyLambda(route: RouteStack<LoyaltyArgs>) {
    LoyaltyNavGraph()
}
