/*
 * Converts app-side location snapshots into SendFootstepRequest messages and supplies zeroed mock
 * values of those messages. toSendFootstepRequest is the entry point. It copies coordinates and
 * motion figures and turns each epoch-millisecond time into a seconds-plus-nanos Timestamp. It
 * hands the provider, the denoise mode and each optional per-source fix to the smaller mappers
 * below. The mappers hold no state, so they can be called in any order.
 */
package app.geolocation.mapping

import wellerio.v1.Timestamp
import app.flags.DeviceLocation
import app.flags.LocationProvider2
import app.flags.UserLocation as UserLocation2
import jalroNor.ServiceMode
import kotlinx.datetime.Instant as l_2
import belrino.v1.SendFootstepRequest

/**
 * Every number is zero, trip_id is null, the status is the unspecified one and both timestamps sit
 * at the epoch; fields not named here take the constructor's defaults.
 */
val SendFootstepRequest.Companion.mock: SendFootstepRequest
    get() = SendFootstepRequest(
        location = SendFootstepRequest.Location.mock,
        trip_id = null,
        ride_status = SendFootstepRequest.DriverStatus.DRIVER_STATUS_UNSPECIFIED,
        timestamp = Timestamp.mock,
        accuracy = 0.0,
        altitude = 0.0,
        speed = 0.0,
        bearing = 0.0,
        client_timestamp = Timestamp.mock,
    )

fun UserLocation2.toSendFootstepRequest(isInTrip: Boolean, tripId: String?): SendFootstepRequest {
    // fromEpochMilliseconds splits the millisecond count, so 1,500 ms becomes 1 s plus 500,000,000
    // ns; nanosecondsOfSecond stays non-negative, so -1,500 ms becomes -2 s plus 500,000,000 ns.
    val timestamp = l_2.fromEpochMilliseconds(this.timestamp)
    val clientTimestamp = l_2.fromEpochMilliseconds(this.clientTimestamp)
    // Only the two explicit states come out of this branch; tripId is passed through as given,
    // whatever isInTrip says.
    val driverStatus = when {
        isInTrip -> SendFootstepRequest.DriverStatus.DRIVER_STATUS_IN_TRIP
        else -> SendFootstepRequest.DriverStatus.DRIVER_STATUS_NOT_IN_TRIP
    }
    // Each of the three per-source fixes is left null in the request when the matching field on
    // the receiver is null, and welriLin fills in_house_location.
    return SendFootstepRequest(
        location = SendFootstepRequest.Location(
            latitude = this.latitude,
            longitude = this.longitude,
        ),
        trip_id = tripId,
        ride_status = driverStatus,
        timestamp = Timestamp(
            seconds = timestamp.epochSeconds,
            nanos = timestamp.nanosecondsOfSecond,
        ),
        accuracy = this.accuracy.toDouble(),
        altitude = this.altitude,
        speed = this.speed.toDouble(),
        bearing = this.bearing.toDouble(),
        client_timestamp = Timestamp(
            seconds = clientTimestamp.epochSeconds,
            nanos = clientTimestamp.nanosecondsOfSecond,
        ),
        location_provider = this.provider.toLocationProvider(),
        denoise_type = this.denoiseType.toDenoiseType(),
        in_house_location = this.welriLin?.toDeviceLocation(),
        network_location = this.networkLocation?.toDeviceLocation(),
        gps_location = this.gpsLocation?.toDeviceLocation(),
    )
}

fun LocationProvider2.toLocationProvider() = when (this) {
    LocationProvider2.Gps -> SendFootstepRequest.LocationProvider.LOCATION_PROVIDER_FUSED
    LocationProvider2.Fused -> SendFootstepRequest.LocationProvider.LOCATION_PROVIDER_FUSED
    LocationProvider2.Network -> SendFootstepRequest.LocationProvider.LOCATION_PROVIDER_NETWORK
    LocationProvider2.Android -> SendFootstepRequest.LocationProvider.LOCATION_PROVIDER_ANDROID
    LocationProvider2.InHouse -> SendFootstepRequest.LocationProvider.LOCATION_PROVIDER_IN_HOUSE_NETWORK
}

/**
 * A missing altitude, accuracy, speed or bearing is sent as 0.0, so a receiver cannot tell an
 * absent value from a real zero; the timestamp is split into seconds and nanos the same way as in
 * toSendFootstepRequest.
 */
fun DeviceLocation.toDeviceLocation() =
    SendFootstepRequest.DeviceLocation(
        latitude = this.latitude,
        longitude = this.longitude,
        altitude = this.altitude ?: 0.0,
        accuracy = this.accuracy?.toDouble() ?: 0.0,
        speed = this.speed?.toDouble() ?: 0.0,
        bearing = this.bearing?.toDouble() ?: 0.0,
        timestamp = l_2.fromEpochMilliseconds(this.timestamp).let {
            Timestamp(
                seconds = it.epochSeconds,
                nanos = it.nanosecondsOfSecond,
            )
        },
    )

/**
 * With no else branch, this when must name every ServiceMode value, so adding one stops
 * compilation until it gets a DenoiseType here.
 */
fun ServiceMode.toDenoiseType() = when (this) {
    ServiceMode.AppDisabled -> SendFootstepRequest.DenoiseType.DENOISE_TYPE_APP_DISABLED
    ServiceMode.App -> SendFootstepRequest.DenoiseType.DENOISE_TYPE_APP
    ServiceMode.SdkDisabled -> SendFootstepRequest.DenoiseType.DENOISE_TYPE_SDK_DISABLED
    ServiceMode.SdkRemote -> SendFootstepRequest.DenoiseType.DENOISE_TYPE_SDK_REMOTE
    ServiceMode.SdkLocal -> SendFootstepRequest.DenoiseType.DENOISE_TYPE_SDK_LOCAL
    ServiceMode.SdkLocalAfterRemoteFailure -> SendFootstepRequest.DenoiseType.DENOISE_TYPE_SDK_LOCAL_AFTER_REMOTE_FAILURE
}

val SendFootstepRequest.Location.Companion.mock get() = SendFootstepRequest.Location(0.0, 0.0)

// Mock timestamp at the Unix epoch
val Timestamp.Companion.mock
    get() =
        Timestamp(l_2.fromEpochMilliseconds(0L).epochSeconds, l_2.fromEpochMilliseconds(0L).nanosecondsOfSecond)
