package app.geolocation.mapping

import app.metadata.GeolocateRequestMetaData
import tordavan.v1.GeolocateRequest
import location.denoised.CellTowerDto
import location.denoised.CellTowerRadioType
import location.denoised.DenoisedLocationRequestDto
import location.denoised.LocationDto
import location.denoised.LocationProviderDto2
import location.denoised.WifiAccessPointDto

/**
 * Nullable repeat counts become 0. Any motion state string other than the two listed values maps
 * to UNSPECIFIED. Of the metadata, only routeGeometryPolyline6 is read, and the default is
 * GeolocateRequestMetaData.getEmpty().
 */
fun DenoisedLocationRequestDto.toGeolocateRequest(
    metadata: GeolocateRequestMetaData = GeolocateRequestMetaData.getEmpty(),
) = GeolocateRequest(
    cellTowers = cellTowers.map { it.toCellTower() },
    wiFiAccessPoints = wifiAccessPoints.map { it.toWifiAccessPoint() },
    gpsLocation = gpsLocation?.toLocation(),
    networkLocation = networkLocation?.toLocation(),
    wifiEnabled = isWifiEnabled,
    lastLocation = lastLocation?.toLocation(),
    cellTowersRepeatCount = cellTowersRepeatCount ?: 0,
    wiFiAccessPointsRepeatCount = wifiAccessPointsRepeatCount ?: 0,
    motionState = when (motionState) {
        "MOTION_STATE_STATIONARY" -> GeolocateRequest.MotionState.MOTION_STATE_STATIONARY
        "MOTION_STATE_MOVING" -> GeolocateRequest.MotionState.MOTION_STATE_MOVING
        else -> GeolocateRequest.MotionState.MOTION_STATE_UNSPECIFIED
    },
    lastGpsLocations = lastGpsLocations.map { it.toLocation() },
    lastNetworkLocations = lastNetworkLocations.map { it.toLocation() },
    lastInHouseLocations = lastInHouseLocations.map { it.toLocation() },
    lastSelectedLocations = lastSelectedLocations.map { it.toLocation() },
    routeGeometryPolyline6 = metadata.routeGeometryPolyline6,
)

/**
 * Missing area, country and network codes become 0, and a missing signal strength becomes 0.0.
 * After this mapping, an absent value and a real zero look the same.
 */
fun CellTowerDto.toCellTower() = GeolocateRequest.CellTower(
    cellId = cellId,
    locationAreaCode = locationAreaCode?.toInt() ?: 0,
    mobileCountryCode = mobileCountryCode?.toInt() ?: 0,
    mobileNetworkCode = mobileNetworkCode?.toInt() ?: 0,
    signalStrength = signalStrength?.toDouble() ?: 0.0,
    radioType = radioType.toRadioType(),
    timestamp = timestamp,
    isRegistered = isRegistered,
    measuredTimeMs = measuredTimeMs,
    refreshAgeMs = refreshAgeMs,
    measuredTimeRepeatCount = measuredTimeRepeatCount,
)

/**
 * This when has no else branch, so a new CellTowerRadioType value will not compile until it is
 * mapped here.
 */
fun CellTowerRadioType.toRadioType() = when (this) {
    CellTowerRadioType.RADIO_TYPE_GSM -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_GSM
    CellTowerRadioType.RADIO_TYPE_CDMA -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_CDMA
    CellTowerRadioType.RADIO_TYPE_WCDMA -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_WCDMA
    CellTowerRadioType.RADIO_TYPE_LTE -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_LTE
    CellTowerRadioType.RADIO_TYPE_NR -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_NR
}

/**
 * ssid and bssid pass through unchanged. Missing signal strength, frequency and repeat count
 * become 0.
 */
fun WifiAccessPointDto.toWifiAccessPoint() = GeolocateRequest.WiFiAccessPoint(
    ssid = ssid,
    bssid = bssid,
    signalStrength = signalStrength ?: 0,
    frequency = frequency ?: 0,
    capabilities = capabilities ?: "",
    timestamp = timestamp,
    measuredTimeMs = measuredTimeMs,
    refreshAgeMs = refreshAgeMs,
    measuredTimeRepeatCount = measuredTimeRepeatCount ?: 0,
)

/**
 * latitude, longitude and timestamp are copied as they are. Other missing fields default to 0.0, 0
 * or false.
 */
fun LocationDto.toLocation() = GeolocateRequest.Location(
    latitude = latitude,
    longitude = longitude,
    altitude = altitude ?: 0.0,
    timestamp = timestamp,
    accuracy = accuracy ?: 0.0,
    speed = speed?.toDouble() ?: 0.0,
    bearing = bearing?.toDouble() ?: 0.0,
    provider = provider.toLocationProvider(),
    providerAgeMs = providerAgeMs ?: 0,
    isMocked = isMocked ?: false,
)

/**
 * This when has no else branch, so a new LocationProviderDto2 value must be added here.
 */
fun LocationProviderDto2.toLocationProvider() = when (this) {
    LocationProviderDto2.LOCATION_PROVIDER_FUSED -> GeolocateRequest.Location.LocationProvider.LOCATION_PROVIDER_FUSED
    LocationProviderDto2.LOCATION_PROVIDER_NETWORK -> GeolocateRequest.Location.LocationProvider.LOCATION_PROVIDER_NETWORK
    LocationProviderDto2.LOCATION_PROVIDER_ANDROID -> GeolocateRequest.Location.LocationProvider.LOCATION_PROVIDER_ANDROID
    LocationProviderDto2.LOCATION_PROVIDER_IN_HOUSE_NETWORK -> GeolocateRequest.Location.LocationProvider.LOCATION_PROVIDER_IN_HOUSE_NETWORK
}
