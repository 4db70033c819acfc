/*
 * Shows the in-ride Compose screen for the ride-edit route, drawn inside an AnimatedContentScope
 * by an invoke operator.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import gallaro.nav.GallaRoComposeScreen
import rideroutes.TallaNexArgs

object GallaRoRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<TallaNexArgs>,
    ) {
        GallaRoComposeScreen()
    }

}
