/*
 * Flow collector that passes each emitted user location to the navigation controller; emissions
 * are ignored when the controller is null.
 */
package location

import app.bridge.NavigationController
import app.flags.UserLocation as UserLocation2
import kotlinx.coroutines.flow.FlowCollector

class NavigationLocationCollector(
    private val navigationController: NavigationController?,
) : FlowCollector<UserLocation2> {
    override suspend fun emit(value: UserLocation2) {
        navigationController?.onLocationUpdate(value)
    }
}
