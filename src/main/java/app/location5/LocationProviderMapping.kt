/*
 * Maps LocationProvider2 values onto LocationSource; Android and Gps both become
 * LocationSource.Android, so the two can't be told apart afterwards.
 */
package app.location5

import app.flags.LocationProvider2

fun LocationProvider2.toInternalLocationProvider(): LocationSource =
    when (this) {
        LocationProvider2.Android, LocationProvider2.Gps -> LocationSource.Android
        LocationProvider2.Fused -> LocationSource.Fused
        LocationProvider2.Network -> LocationSource.Network
        LocationProvider2.InHouse -> LocationSource.InHouse
    }
