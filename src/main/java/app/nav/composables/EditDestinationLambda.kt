/*
 * Renders the edit-destination graph from a raw back stack entry, rebuilding its argument from
 * that entry's arguments.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.routes3.EditDestinationScreenRoute
import ridedestination.editnav.EditDestinationNavGraph

object EditDestinationLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val args = EditDestinationScreenRoute.rememberEditRideDestinationsNto(entry.arguments)
        // Requires a non-null argument; a null result throws before the graph is shown.
        EditDestinationNavGraph(
            editRideDestinationsNto = args!!,
        )
    }
}
