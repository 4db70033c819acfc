/*
 * Shows the in-ride Compose screen for the ride-edit route, drawn inside an AnimatedContentScope
 * by an invoke operator.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import inride.nav.InRideComposeScreen
import rideroutes.EditRideArgs

object InRideRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<EditRideArgs>,
    ) {
        InRideComposeScreen()
    }

}
