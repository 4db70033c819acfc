/*
 * Renders SmartCommuteScreen for a SmartCommuteRoute.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import navargs.ArgumentHolder
import routes.SmartCommuteRoute
import smartcommute.SmartCommuteScreen

internal object SmartCommuteContent :
    @Composable AnimatedContentScope.(ArgumentHolder<SmartCommuteRoute>) -> Unit {

    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<SmartCommuteRoute>
    ) {
        // The route's commuteToken is the only value passed; the animation scope is not forwarded
        // to the screen.
        SmartCommuteScreen(
            it.argument.commuteToken ) }
}
