package app.locationtrouble.navigation

/**
 * Routes of the location trouble dialogs: noisy location, GPS off and missing location permission.
 */
sealed class LocationTroubleRoute(val route: String) {
    data object Noisy : LocationTroubleRoute("$ROOT/noisy")
    data object GpsOff : LocationTroubleRoute("$ROOT/gps-off")
    data object PermissionNotGranted : LocationTroubleRoute("$ROOT/permission-not-granted")

    companion object {
        const val ROOT = "location-trouble"
    }
}
