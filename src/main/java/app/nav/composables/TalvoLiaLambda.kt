package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import talvolia.screen.TalvoLiaScreen
import navigation2.AnnouncementDetailsScreenRoute

object TalvoLiaLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<AnnouncementDetailsScreenRoute>,
    ) {
        // The announcement details route argument is not passed; the screen is called with no
        // parameters.
        TalvoLiaScreen()
    }
}
