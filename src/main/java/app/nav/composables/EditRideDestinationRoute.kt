/*
 * Opens the edit-destination navigation graph, building its input from the raw arguments of the
 * NavBackStackEntry rather than from a typed argument holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import editdestination.EditRideDestinationNavGraph
import rideroutes.EditRideDestinationsProvider

object EditRideDestinationRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        // The !! throws a NullPointerException if rememberEditRideDestinationsNto returns null, so
        // the entry must carry arguments the provider can turn into an Nto.
        EditRideDestinationNavGraph(
            editRideDestinationsNto = EditRideDestinationsProvider.rememberEditRideDestinationsNto(
                args = entry.arguments,
            )!!
        )
    }

}
