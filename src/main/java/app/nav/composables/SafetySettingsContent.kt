/*
 * Shows SafetySettingsScreen as the content of a SafetySettingsDestination; the screen takes no
 * parameters, so the destination's argument and the animation scope go unused.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import destinations.SafetySettingsDestination
import navargs.ArgumentHolder
import safety.ui.settings.SafetySettingsScreen

internal object SafetySettingsContent : @Composable AnimatedContentScope.(ArgumentHolder<SafetySettingsDestination>) -> Unit {
    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<SafetySettingsDestination>
    ) {
        SafetySettingsScreen()
    }
}
