/*
 * Opens the settings navigation graph for its route inside an AnimatedContentScope, with no values
 * passed from the holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import settings.SettingsNavGraph
import routing.ArgumentHolder
import routes.SettingsArgs

object SettingsRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<SettingsArgs>,
    ) {
        SettingsNavGraph()
    }

}
