/*
 * Connects one LocationViewModel from Koin to five location handlers. The map and navigation
 * handlers get the view model through a provider lambda. The permission, GPS and system-location
 * handlers push their changes into it through method references.
 */
package component3

import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel
import app.location.viewmodel.LocationViewModel
import location.HandleGpsStatusUpdate
import location.HandleLocationPermissionStatusUpdate
import location.HandleMapLocationUpdate
import location.HandleNavigationLocationUpdate
import location.HandleSystemLocationUpdate

@Composable
internal fun HandleLocation() {
    // All five handlers share this one instance, so every update goes into the same view model.
    val locationViewModel = koinViewModel<LocationViewModel>()

    HandleMapLocationUpdate(
        calbevanMainLocationViewModel = { locationViewModel }
    )

    HandleLocationPermissionStatusUpdate(
        onPermissionStatusChange = locationViewModel::onPermissionStatusChanged
    )

    HandleGpsStatusUpdate(
        onGpsStatusChange = locationViewModel::onGpsStatusChanged
    )

    HandleSystemLocationUpdate(
        onUserLocationReceive = locationViewModel::onUserLocationReceived
    )

    HandleNavigationLocationUpdate(
        calbevanMainLocationViewModel = { locationViewModel }
    )
}
