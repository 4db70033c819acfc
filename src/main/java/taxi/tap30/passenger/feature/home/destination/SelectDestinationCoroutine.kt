package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng

/**
 * UI-thread step of selecting a destination: applies the location without marking it as user-chosen.
 */
class SelectDestinationCoroutine(internal val screen: SelectDestinationScreen, internal val lng: LatLng) {

    /**
     * Runs synchronously despite its name; nothing here suspends.
     */
    fun invokeSuspend() {
        screen.updateDestination(lng, fromUser = false)
    }
}
