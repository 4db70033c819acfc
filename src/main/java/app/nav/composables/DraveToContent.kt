/*
 * Renders DraveToScreen for a DraveToRoute.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import navargs.ArgumentHolder
import routes.DraveToRoute
import draveto.DraveToScreen

internal object DraveToContent :
    @Composable AnimatedContentScope.(ArgumentHolder<DraveToRoute>) -> Unit {

    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<DraveToRoute>
    ) {
        // The route's commuteToken is the only value passed; the animation scope is not forwarded
        // to the screen.
        DraveToScreen(
            it.argument.commuteToken ) }
}
