package app.obretor.navigation

/**
 * Routes of the location trouble dialogs: noisy location, GPS off and missing location permission.
 */
sealed class ObreTorRoute(val route: String) {
    data object Noisy : ObreTorRoute("$ROOT/noisy")
    data object GpsOff : ObreTorRoute("$ROOT/gps-off")
    data object PermissionNotGranted : ObreTorRoute("$ROOT/permission-not-granted")

    companion object {
        const val ROOT = "location-trouble"
    }
}
