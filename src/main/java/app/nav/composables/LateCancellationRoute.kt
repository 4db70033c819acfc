/*
 * Shows the late cancellation screen for its route inside an AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import rideroutes.LateCancellationArgs
import latecancellation.LateCancellationScreen

object LateCancellationRoute {
    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<LateCancellationArgs>,
    ) {
        // Only the nested cancellationArgs from LateCancellationArgs is passed on, unchanged.
        LateCancellationScreen(
            cancellationArgs = holder.argument.cancellationArgs
        )
    }
}
