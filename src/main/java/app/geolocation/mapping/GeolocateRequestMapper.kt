/*
 * Builds a GeolocateRequest from the denoised-location request DTO. toGeolocateRequest walks the
 * DTO once, mapping each cell tower, Wi-Fi access point and location through the per-item mappers
 * below, and takes only the route polyline from the metadata. Nullable counts and measurements are
 * replaced with zero or false, while nullable single locations stay null.
 */
package app.geolocation.mapping

import app.metadata.GeolocateRequestMetaData
import tordavan.v1.GeolocateRequest
import location.denoised.CellTowerDto
import location.denoised.CellTowerRadioType
import location.denoised.DenoisedLocationRequestDto
import location.denoised.LocationDto
import location.denoised.LocationProviderDto as LocationProviderDto2
import location.denoised.WifiAccessPointDto

/**
 * Metadata defaults to the empty instance, so callers without route data may omit it. Each list
 * keeps its order and length; motionState is matched as an exact string, and any other value
 * becomes MOTION_STATE_UNSPECIFIED.
 */
fun DenoisedLocationRequestDto.toGeolocateRequest(
    metadata: GeolocateRequestMetaData = GeolocateRequestMetaData.empty,
) = GeolocateRequest(
    cell_towers = cellTowers.map { it.toCellTower() },
    wifi_access_points = wifiAccessPoints.map { it.toWifiAccessPoint() },
    gps_location = gpsLocation?.toLocation(),
    network_location = networkLocation?.toLocation(),
    is_wifi_enabled = isWifiEnabled,
    last_location = lastLocation?.toLocation(),
    cell_towers_repeat_count = cellTowersRepeatCount ?: 0,
    wifi_access_points_repeat_count = wifiAccessPointsRepeatCount ?: 0,
    motion_state = when (motionState) {
        "MOTION_STATE_STATIONARY" -> GeolocateRequest.MotionState.MOTION_STATE_STATIONARY
        "MOTION_STATE_MOVING" -> GeolocateRequest.MotionState.MOTION_STATE_MOVING
        else -> GeolocateRequest.MotionState.MOTION_STATE_UNSPECIFIED
    },
    last_gps_locations = lastGpsLocations.map { it.toLocation() },
    last_network_locations = lastNetworkLocations.map { it.toLocation() },
    last_in_house_locations = lastInHouseLocations.map { it.toLocation() },
    last_selected_locations = lastSelectedLocations.map { it.toLocation() },
    route_geometry_polyline6 = metadata.routeGeometryPolyline6,
)

fun CellTowerDto.toCellTower() = GeolocateRequest.CellTower(
    cell_id = cellId,
    location_area_code = locationAreaCode?.toInt() ?: 0,
    mobile_country_code = mobileCountryCode?.toInt() ?: 0,
    mobile_network_code = mobileNetworkCode?.toInt() ?: 0,
    signal_strength = signalStrength?.toDouble() ?: 0.0,
    radio_type = radioType.toRadioType(),
    timestamp = timestamp,
    is_registered = isRegistered,
    measured_time_ms = measuredTimeMs,
    refresh_age_ms = refreshAgeMs,
    measured_time_repeat_count = measuredTimeRepeatCount,
)

/**
 * Each radio type maps to the constant of the same name, and there is no else branch, so a new
 * CellTowerRadioType must be added here before the code compiles.
 */
fun CellTowerRadioType.toRadioType() = when (this) {
    CellTowerRadioType.RADIO_TYPE_GSM -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_GSM
    CellTowerRadioType.RADIO_TYPE_CDMA -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_CDMA
    CellTowerRadioType.RADIO_TYPE_WCDMA -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_WCDMA
    CellTowerRadioType.RADIO_TYPE_LTE -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_LTE
    CellTowerRadioType.RADIO_TYPE_NR -> GeolocateRequest.CellTower.RadioType.RADIO_TYPE_NR
}

/**
 * A null signal strength, frequency or repeat count becomes 0.
 */
fun WifiAccessPointDto.toWifiAccessPoint() = GeolocateRequest.WiFiAccessPoint(
    ssid = ssid,
    bssid = bssid,
    signal_strength = signalStrength ?: 0,
    frequency = frequency ?: 0,
    capabilities = capabilities ?: "",
    timestamp = timestamp,
    measured_time_ms = measuredTimeMs,
    refresh_age_ms = refreshAgeMs,
    measured_time_repeat_count = measuredTimeRepeatCount ?: 0,
)

/**
 * The provider goes through the LocationProviderDto2 overload below, chosen by receiver type. A
 * null altitude, accuracy, speed, bearing or provider age becomes zero, and a null mock flag
 * becomes false.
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
    provider_age_ms = providerAgeMs ?: 0,
    is_mocked = isMocked ?: false,
)

fun LocationProviderDto2.toLocationProvider() = when (this) {
    LocationProviderDto2.LOCATION_PROVIDER_FUSED -> GeolocateRequest.Location.LocationProvider.LOCATION_PROVIDER_FUSED
    LocationProviderDto2.LOCATION_PROVIDER_NETWORK -> GeolocateRequest.Location.LocationProvider.LOCATION_PROVIDER_NETWORK
    LocationProviderDto2.LOCATION_PROVIDER_ANDROID -> GeolocateRequest.Location.LocationProvider.LOCATION_PROVIDER_ANDROID
    LocationProviderDto2.LOCATION_PROVIDER_IN_HOUSE_NETWORK -> GeolocateRequest.Location.LocationProvider.LOCATION_PROVIDER_IN_HOUSE_NETWORK
}
