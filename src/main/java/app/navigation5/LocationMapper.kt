/*
 * Converts location records between the internal location model, the flags-package types and
 * Android's Location, in both directions. Provider identity passes through LocationManager
 * provider strings, so a round trip through an Android Location keeps only the network versus gps
 * distinction. Nullable internal fields pass straight into DeviceLocation samples but become zero
 * or false when a UserLocation2 is built.
 */
package app.navigation5

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import jalroNor.ServiceMode
import app.flags.DeviceLocation
import app.flags.LocationProvider2
import app.flags.UserLocation as UserLocation2
import app.location5.Location as InternalLocation
import app.location5.LocationMode
import app.location5.LocationSource

/**
 * Fields are copied one to one; the single internal timestamp fills both timestamp and
 * clientTimestamp, and accuracy is converted to Float with null staying null.
 */
fun InternalLocation.toLocationSample(): DeviceLocation {
    return DeviceLocation(
        latitude = latitude,
        longitude = longitude,
        timestamp = timestamp,
        clientTimestamp = timestamp,
        accuracy = accuracy?.toFloat(),
        speed = speed,
        bearing = bearing,
        altitude = altitude,
        isMocked = isMocked
    )
}


fun LocationMode.toDenoiseType() = when (this) {
    LocationMode.None -> ServiceMode.SdkDisabled
    LocationMode.Remote -> ServiceMode.SdkRemote
    LocationMode.Local -> ServiceMode.SdkLocal
    LocationMode.LocalOnRemote -> ServiceMode.SdkLocalAfterRemoteFailure
}


fun UserLocation2.toLocation(): Location {
    return Location(provider.toLocationProvider()).apply {
        longitude = this@toLocation.longitude
        latitude = this@toLocation.latitude
        time = this@toLocation.timestamp
        accuracy = this@toLocation.accuracy
        speed = this@toLocation.speed
        bearing = this@toLocation.bearing
        altitude = this@toLocation.altitude
        // The boot-clock time is read at conversion time rather than derived from timestamp, so it
        // records when this mapping ran.
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
}


/**
 * InHouse collapses to the network provider, while Android, Fused and a null provider all become
 * the gps provider.
 */
fun LocationProvider2?.toLocationProvider() = when (this) {
    null -> LocationManager.GPS_PROVIDER
    LocationProvider2.Gps -> LocationManager.GPS_PROVIDER
    LocationProvider2.Network -> LocationManager.NETWORK_PROVIDER
    LocationProvider2.InHouse -> LocationManager.NETWORK_PROVIDER
    LocationProvider2.Android -> LocationManager.GPS_PROVIDER
    LocationProvider2.Fused -> LocationManager.GPS_PROVIDER
}


/**
 * An explicit provider argument wins; otherwise the Android provider string is mapped back, so any
 * string other than network lands on Gps. denoiseType is always AppDisabled here.
 */
fun Location.toUserLocation(provider: LocationProvider2? = null): UserLocation2 = UserLocation2(
    latitude = this.latitude,
    longitude = this.longitude,
    bearing = this.bearing,
    accuracy = this.accuracy,
    speed = this.speed,
    altitude = this.altitude,
    provider = provider ?: this.provider.toLocationProvider(),
    timestamp = this.time,
    clientTimestamp = this.time,
    denoiseType = ServiceMode.AppDisabled,
    isMock = this.isFromMockProvider
)


/**
 * Only the exact network provider string maps to Network; any other string, or null, yields Gps.
 */
fun String?.toLocationProvider() = when (this) {
    LocationManager.NETWORK_PROVIDER -> LocationProvider2.Network
    else -> LocationProvider2.Gps
}


fun LocationSource.toLocationProvider() = when (this) {
    LocationSource.Android -> LocationProvider2.Android
    LocationSource.Fused -> LocationProvider2.Fused
    LocationSource.Network -> LocationProvider2.Network
    LocationSource.InHouse -> LocationProvider2.InHouse
}


/**
 * Null bearing, accuracy, speed and altitude become zero and a null isMocked becomes false, so a
 * fix without a bearing reports 0f. The nested gps, network and welriLin fixes are each converted
 * only when present and otherwise stay null.
 */
fun InternalLocation.toUserLocation() = UserLocation2(
    latitude = latitude,
    longitude = longitude,
    bearing = bearing ?: 0f,
    accuracy = accuracy?.toFloat() ?: 0f,
    speed = speed ?: 0f,
    altitude = altitude ?: 0.0,
    provider = provider.toLocationProvider(),
    timestamp = timestamp,
    clientTimestamp = timestamp,
    denoiseType = denoisedType.toDenoiseType(),
    isMock = isMocked ?: false,
    gpsLocation = gpsLocation?.toLocationSample(),
    networkLocation = networkLocation?.toLocationSample(),
    welriLin = welriLin?.toLocationSample()
)
