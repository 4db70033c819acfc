/*
 * Groups the app's location provider kinds into the three analytics provider values.
 */
package app.analytics9

import app.flags.LocationProvider2

fun LocationProvider2.toAnalyticsLocationProvider(): AnalyticsLocationProvider {
    // The when has no else branch, so a new LocationProvider2 value stops compilation here until
    // it is mapped.
    return when (this) {
        // Fused, Gps and Android are all reported as GPS.
        LocationProvider2.Fused,
        LocationProvider2.Gps,
        LocationProvider2.Android -> AnalyticsLocationProvider.LOCATION_PROVIDER_GPS

        LocationProvider2.Network -> AnalyticsLocationProvider.LOCATION_PROVIDER_NETWORK
        LocationProvider2.InHouse -> AnalyticsLocationProvider.LOCATION_PROVIDER_IN_HOUSE_NETWORK
    }
}
