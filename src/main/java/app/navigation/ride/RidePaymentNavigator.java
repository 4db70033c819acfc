/*
 * Declares one method that takes a NavGraphBuilder and NavController to build the ride payment
 * graph.
 */
package app.navigation.ride;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

public interface RidePaymentNavigator {
    void ridePaymentGraph(NavGraphBuilder navGraphBuilder, NavController navController);
}
