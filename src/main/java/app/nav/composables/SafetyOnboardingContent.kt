/*
 * Turns a SafetyOnboardingDestination into SafetyOnboardingNavGraph content, passing only the
 * destination's id; the animation scope is ignored.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import destinations.SafetyOnboardingDestination
import navargs.ArgumentHolder
import safetyonboarding.SafetyOnboardingNavGraph

internal object SafetyOnboardingContent :
    @Composable AnimatedContentScope.(ArgumentHolder<SafetyOnboardingDestination>) -> Unit {

    /**
     * Inside takeIf, it shadows the holder and names the id string, so the check reads the id and
     * not the argument holder.
     */
    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<SafetyOnboardingDestination>
    ) {
        // An empty id is passed on as null.
        SafetyOnboardingNavGraph(
            it.argument.id.takeIf { it.isNotEmpty() },
        )
    }
}
