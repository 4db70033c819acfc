package app.flags

/**
 * Determines if this location provider provides approximate or precise location data.
 *
 * @return true for approximate providers (Network, In-House), false for precise providers (GPS,
 * Android, Fused)
 */
val LocationProvider2.isProviderApproximate: Boolean
    get() = when (this) {
        // There is no else branch, so a new LocationProvider2 value must be classified here before
        // this compiles.
        LocationProvider2.Gps,
        LocationProvider2.Android,
        LocationProvider2.Fused -> false
        LocationProvider2.Network,
        LocationProvider2.InHouse -> true
    }
