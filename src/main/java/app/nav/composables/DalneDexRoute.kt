/*
 * Shows the late cancellation screen for its route inside an AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import rideroutes.DalneDexArgs
import dalnedex.DalneDexScreen

object DalneDexRoute {
    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<DalneDexArgs>,
    ) {
        // Only the nested cancellationArgs from DalneDexArgs is passed on, unchanged.
        DalneDexScreen(
            cancellationArgs = holder.argument.cancellationArgs
        )
    }
}
