/*
 * Shows the safety chat composable for the ride safety chat route inside an AnimatedContentScope,
 * passing it nothing from the holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import gartatec.ui.GartaTecComposable
import rideroutes.RideGartaTecScreenRoute

object GartaTecRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<RideGartaTecScreenRoute>,
    ) {
        GartaTecComposable()
    }

}
