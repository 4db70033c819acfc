/*
 * Opens the NPS navigation graph for the route given by the holder's NpsArgs.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import nps.NpsNavGraph
import rideroutes.NpsArgs

object NpsRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<NpsArgs>,
    ) {
        // rideId is passed through as is, with no blank check as in RideHistoryRoute.
        NpsNavGraph(
            rideId = holder.argument.rideId,
        )
    }
}
