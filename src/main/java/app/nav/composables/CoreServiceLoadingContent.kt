/*
 * Renders CoreServiceLoadingScreen for a CoreServiceLoadingRoute, passing neither the route's
 * argument nor the AnimatedContentScope, so every navigation to this route draws the same
 * parameterless screen.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import coreservice.CoreServiceLoadingScreen
import navargs.ArgumentHolder
import routes.CoreServiceLoadingRoute

internal object CoreServiceLoadingContent :
    @Composable AnimatedContentScope.(ArgumentHolder<CoreServiceLoadingRoute>) -> Unit {

    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<CoreServiceLoadingRoute>
    ) {
        CoreServiceLoadingScreen()
    }
}
