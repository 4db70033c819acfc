/*
 * Entry point for the finding-driver destination: it shows the finding-driver screen and ignores
 * both the animation scope and the route argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import findingdriver.FindingDriverScreen
import navargs.ArgumentHolder
import rideroute.FindingDriverRoute

object FindingDriverContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<FindingDriverRoute>
    ) {
        FindingDriverScreen()
    }
}
