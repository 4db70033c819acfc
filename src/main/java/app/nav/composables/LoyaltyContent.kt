/*
 * Shows LoyaltyNavGraph as a LoyaltyDestination's content; it takes no arguments, so whatever the
 * destination holds has no effect on what is rendered.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import destinations.LoyaltyDestination
import loyalty.LoyaltyNavGraph
import navargs.ArgumentHolder

internal object LoyaltyContent : @Composable AnimatedContentScope.(ArgumentHolder<LoyaltyDestination>) -> Unit {

    @Composable
    override fun invoke(screen: AnimatedContentScope, it: ArgumentHolder<LoyaltyDestination>) {
        LoyaltyNavGraph()
    }
}
