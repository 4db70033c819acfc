package app.navigation.ride

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/*
 * Declares one method that takes a NavGraphBuilder and NavController to build the ride payment
 * graph.
 */
interface RidePaymentNavigator {
    fun NavGraphBuilder.ridePaymentGraph(navController: NavController)
}
