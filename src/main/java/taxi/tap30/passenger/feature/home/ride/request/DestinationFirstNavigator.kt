/*
 * Navigates to the destination-first ride screen only when the caller asked for a destination and
 * the DestinationFirst feature toggle is enabled; otherwise navigate does nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request

import k4.d0_2
import k4.navigate
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import u40.Destinations

class DestinationFirstNavigator{

    /**
     * Both values are fixed for the lifetime of the instance.
     */
    constructor(withDestination: Boolean, navController: d0_2){
        this.navController = navController;
        this.withDestination = withDestination;
    }
    private val withDestination: Boolean;
    private val navController: d0_2;

    fun navigate (){
        if(withDestination && FeatureToggle.DestinationFirst.enabled)
            navController.navigate(Destinations.Ride.DestinationFirst.invoke());
    }
}
