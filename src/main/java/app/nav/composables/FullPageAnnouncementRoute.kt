/*
 * Renders the full-page announcement screen for its route inside an AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import routes.FullPageAnnouncementArgs
import announcement.FullPageAnnouncementScreen

object FullPageAnnouncementRoute {
    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<FullPageAnnouncementArgs>
    ) {
        // FullPageAnnouncementScreen is called with no parameters, so nothing from
        // FullPageAnnouncementArgs reaches it here.
        FullPageAnnouncementScreen()
    }
}
