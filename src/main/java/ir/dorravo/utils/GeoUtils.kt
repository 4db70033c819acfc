/*
 * Finds the newest last-known fix from the enabled location providers and reverse-geocodes it into
 * a LocationInfo. getLocationInfo drives the flow: it calls getLastKnownLocation, which returns
 * null unless a location permission is held, then asks Geocoder for one address and maps it
 * through toAdressInfo.
 */
package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import ir.dorravo.internal.log.Mlog
import java.util.Locale

internal class GeoUtils(private val context: Context) {
    /**
     * Cast to a nullable type, so a missing service leaves this null and every call made through
     * it is skipped rather than throwing.
     */
    private val locationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? }

    private fun Address.toAdressInfo(): LocationAddressInfo {
        return LocationAddressInfo(
            featureName = featureName,
            adminArea = adminArea,
            subAdminArea = subAdminArea,
            locality = locality,
            subLocality = subLocality,
            thoroughfare = thoroughfare,
            subThoroughfare = subThoroughfare,
            premises = premises,
            postalCode = postalCode,
            countryCode = countryCode,
            countryName = countryName,
            latitude = latitude,
            longitude = longitude
        )
    }

    private fun hasLocationPermissions(): Boolean {
        // Either coarse or fine permission is enough to proceed.
        return PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_COARSE_LOCATION) ||
            PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_FINE_LOCATION)
    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Location? {
        if (!hasLocationPermissions()) return null
        var latestLocation: Location? = null

        // Only enabled providers are asked; if the manager is null, orEmpty gives an empty loop
        // and the result stays null.
        locationManager?.getProviders(true).orEmpty().forEach { provider ->
            locationManager?.getLastKnownLocation(provider)?.let {
                Mlog.debug("Location", "retrieved last known location", "Provider" to provider, "location" to "${it.latitude}, ${it.longitude}")
                // Keeps the fix with the greatest timestamp, e.g. gps at 1000 and network at 2000
                // leaves network; on equal times the first provider seen is kept.
                if (latestLocation == null || it.time > latestLocation!!.time) {
                    latestLocation = it
                }
            }
        }
        return latestLocation
    }

    fun getLocationInfo(): LocationInfo? {
        return getLastKnownLocation()?.let { location ->
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = try {
                // Asks for at most one address, since only the first is used.
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: Exception) {
                Mlog.error("Location", "Error trying to get location addresses", "message" to e.localizedMessage)
                // A geocoder failure still yields a LocationInfo with coordinates but a null
                // addressInfo.
                emptyList<Address>()
            }
            // Guards both a null and an empty address list before taking the first entry.
            LocationInfo(location.latitude, location.longitude, addresses?.takeIf { it.isNotEmpty() }?.get(0)?.toAdressInfo())
        }
    }
}
