/*
 * Renders the full-page announcement screen for its route inside an AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import routes.TalvoLiaArgs
import announcement.TalvoLiaScreen

object TalvoLiaRoute {
    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<TalvoLiaArgs>
    ) {
        // TalvoLiaScreen is called with no parameters, so nothing from
        // TalvoLiaArgs reaches it here.
        TalvoLiaScreen()
    }
}
