/*
 * Renders the full-page announcement screen for the announcement details route; the screen takes
 * no parameters, so the scope and route argument go unused.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import fullpageannouncement.screen.FullPageAnnouncementScreen
import navigation2.AnnouncementDetailsScreenRoute

object FullPageAnnouncementLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<AnnouncementDetailsScreenRoute>,
    ) {
        FullPageAnnouncementScreen()
    }
}
