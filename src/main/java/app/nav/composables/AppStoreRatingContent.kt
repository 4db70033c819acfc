/*
 * Entry point for the app store rating destination: it shows the rating screen and ignores both
 * the animation scope and the route argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import navargs.ArgumentHolder
import rating.AppStoreRatingScreen
import route.AppStoreRatingRoute

object AppStoreRatingContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<AppStoreRatingRoute>
    ) {
        AppStoreRatingScreen()
    }
}
