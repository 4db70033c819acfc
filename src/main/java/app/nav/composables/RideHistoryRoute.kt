/*
 * Shows the ride history navigation graph for this route, passing the optional ride id and the
 * support-shortcut focus flag from the holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import ridehistory.RideHistoryNavGraph
import routes.RideHistoryArgs

object RideHistoryRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<RideHistoryArgs>,
    ) {
        // ifBlank turns an empty or whitespace-only rideId into null, so the graph gets either a
        // non-blank id or null.
        RideHistoryNavGraph(
            holder.argument.rideId?.ifBlank { null },
            holder.argument.shouldFocusOnSupportShortcuts
        )
    }

}
