/*
 * Shows CoreServiceLoadingScreen as the content of a CoreServiceLoadingArgs route entry, inside
 * the AnimatedContentScope supplied by the caller.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.args.CoreServiceLoadingArgs
import loadingscreen.CoreServiceLoadingScreen

@Composable
fun AnimatedContentScope.CoreServiceLoadingLambda(route: RouteStack<CoreServiceLoadingArgs>) {
    CoreServiceLoadingScreen()
}
