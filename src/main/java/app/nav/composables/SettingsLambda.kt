/*
 * Renders the settings navigation graph for the settings route, passing neither the animation
 * scope nor the route argument into it.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import navigation2.SettingScreenRoute
import settings.navgraph.SettingsNavGraph

object SettingsLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<SettingScreenRoute>,
    ) {
        SettingsNavGraph()
    }
}
