/*
 * Shows MenuNavGraph as a MenuDestination's content, called with no arguments, so neither the
 * destination's argument nor the animation scope affects it.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import destinations.MenuDestination
import menu.MenuNavGraph
import navargs.ArgumentHolder

internal object MenuContent : @Composable AnimatedContentScope.(ArgumentHolder<MenuDestination>) -> Unit {

    @Composable
    override fun invoke(screen: AnimatedContentScope, it: ArgumentHolder<MenuDestination>) {
        MenuNavGraph()
    }
}
