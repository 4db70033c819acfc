/*
 * Shows the splash screen for its route inside an AnimatedContentScope, with no values passed from
 * the SplashArgs holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.superapp.preview.SplashScreen
import routing.ArgumentHolder
import splashroute.SplashArgs

object SplashRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<SplashArgs>,
    ) {
        SplashScreen()
    }

}
