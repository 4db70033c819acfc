package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

class MapTouchListener {

    val screen:RideRequestScreen;

    constructor(screen: RideRequestScreen){
        this.screen = screen;
    }

    // waits for the first map touch event before showing the pin
    suspend fun listen (){
        // first suspends until a true touch arrives and then stops collecting, so the pin is shown
        // once.
        screen.mapState.mapTouchEvents.asFlow().first { MapTouchFlowCollector().invoke(isTouched = it) }
        screen.setPinVisible(true);
    }

}
