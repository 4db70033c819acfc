/*
 * Renders BNPLNavGraph for a BnplRoute, forwarding the route's seenOnBoarding value.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import bnpl.navigation.BNPLNavGraph
import navargs.ArgumentHolder
import paymentroutes.BnplRoute

internal object BnplContent : @Composable AnimatedContentScope.(ArgumentHolder<BnplRoute>) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: ArgumentHolder<BnplRoute>) {
        // The second argument is the constant true for every route; nothing in the route changes
        // it.
        BNPLNavGraph(
            it.argument.seenOnBoarding,
            true
        )
    }
}
