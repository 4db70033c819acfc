/*
 * Converts a location3 location into the app's Location, copying plain fields and mapping provider
 * and denoised type through their converters; nested gpsLocation, networkLocation and welriLin
 * fixes convert recursively, with null staying null.
 */
package app.location5

import location3.Location as Location2

fun Location2.toLocation(): Location = Location(
    latitude = this.latitude,
    longitude = this.longitude,
    altitude = this.altitude,
    timestamp = this.timestamp,
    accuracy = this.accuracy,
    provider = this.provider.toInternalLocationProvider(),
    elapsedRealtimeMillis = this.elapsedRealtimeMillis,
    speed = this.speed,
    bearing = this.bearing,
    isMocked = this.isMocked,
    denoisedType = this.denoisedType.toInternalDenoisedType(),
    gpsLocation = this.gpsLocation?.toLocation(),
    networkLocation = this.networkLocation?.toLocation(),
    welriLin = this.welriLin?.toLocation()
)
