package app.locationtrouble.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * Adds the location trouble dialog routes (LocationTroubleRoute) to a navigation graph, so the graph's
 * controller can reach them.
 */
interface LocationTroubleNavGraph {
    fun NavGraphBuilder.navGraph(navController: NavHostController, onRequestTurnOnGps: () -> Unit)

    /**
     * Registers the routes on [navigation]; [turnOnGps] runs when the passenger confirms turning
     * GPS on.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") // the extension form above has the same JVM signature
    @JvmName("registerNavGraph")
    fun navGraph(navigation: NavGraphBuilder, navController: NavHostController, turnOnGps: () -> Unit) {
        navigation.navGraph(navController, turnOnGps)
    }
}
