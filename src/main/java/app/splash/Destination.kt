/*
 * Sealed set of places startup can route to: the objects carry no data, while the data classes
 * carry a URL, a Ride, a ServiceStatus or an UpdateInfo along with the choice.
 */
package app.splash

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.UpdateInfo

sealed class Destination {

    object Welcome : Destination()
    object Login : Destination()
    object Home : Destination()
    object InRide : Destination()
    object SuperApp : Destination()

    data class SeniorWebView(
        val url: String
    ) : Destination()

    data class FindingDriver(
        val ride: Ride
    ) : Destination()

    data class PrebookedRide(
        val ride: Ride
    ) : Destination()

    data class UpdateGooglePlayService(val updateState: ServiceStatus) : Destination()

    data class ForceUpdate(val forceUpdateInfo: UpdateInfo) : Destination()
}
