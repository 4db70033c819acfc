/*
 * Renders MenuNavGraph as the content of a MainArgs route entry, inside the caller's
 * AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.di6.MenuNavGraph
import navigation2.MainArgs

@Composable
fun AnimatedContentScope.MenuLambda(route: RouteStack<MainArgs>) {
    MenuNavGraph()
}
