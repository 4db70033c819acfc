package app.ride.navigation

import androidx.navigation.NavGraphBuilder

/**
 * A ride screen that adds its own destinations to the ride navigation graph.
 */
interface RideNavigation {
    fun NavGraphBuilder.navGraph()
}
