package app.device.mapping

import android.location.Location
import android.location.LocationListener
import android.net.wifi.ScanResult
import android.os.Bundle
import android.telephony.CellInfo
import app.cell.toWifiAccessPointData as toWifiAccessPointModel
import app.clock2.SystemClocks
import app.location.scan.CellTower
import app.location.scan.RadioType
import app.location.scan.WifiAccessPoint
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import app.cell.toCellTowerData as toCellTowerModel

/**
 * Platform readings in the location SDK's scan models. Each reading is stamped with the boot clock
 * when it is mapped and starts with no repeat.
 */
fun CellInfo.toCellTowerData(): CellTower? = toCellTowerModel()?.let { cell ->
    CellTower(
        isRegistered = cell.isRegistered,
        cellId = cell.cellId,
        locationAreaCode = cell.locationAreaCode,
        mobileCountryCode = cell.mobileCountryCode,
        mobileNetworkCode = cell.mobileNetworkCode,
        signalStrength = cell.signalStrength,
        radioType = RadioType.valueOf(cell.radioType.name),
        timestamp = cell.timestamp,
        elapsedRealtimeMillis = SystemClocks.getCurrentElapsedRealtime(),
        measuredTimeRepeatCount = 0,
    )
}

fun ScanResult.toWifiAccessPointData(): WifiAccessPoint = toWifiAccessPointModel().let { wifi ->
    WifiAccessPoint(
        ssid = wifi.ssid,
        bssid = wifi.bssid,
        signalStrength = wifi.signalStrength,
        frequency = wifi.frequency,
        capabilities = wifi.capabilities,
        timestamp = wifi.timestamp,
        elapsedRealtimeMillis = SystemClocks.getCurrentElapsedRealtime(),
        measuredTimeRepeatCount = 0,
    )
}

/** A listener that hands every location fix to [onLocation]; provider changes are ignored. */
fun androidLocationListener(onLocation: (Location) -> Unit): LocationListener = object : LocationListener {
    override fun onLocationChanged(location: Location) = onLocation(location)

    override fun onProviderEnabled(provider: String) = Unit

    override fun onProviderDisabled(provider: String) = Unit

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
}

/** A fused-provider callback that hands the newest location of each result to [onLocation]. */
fun fusedLocationListener(onLocation: (Location) -> Unit): LocationCallback = object : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let(onLocation)
    }
}

/**
 * An Android fix in the location SDK's model, tagged with the provider it came from. Optional
 * readings the fix lacks stay null.
 */
fun Location.toLocation(provider: app.flags.LocationProvider2): location3.Location = location3.Location(
    latitude = latitude,
    longitude = longitude,
    altitude = if (hasAltitude()) altitude else null,
    timestamp = time,
    accuracy = if (hasAccuracy()) accuracy.toDouble() else null,
    provider = provider,
    elapsedRealtimeMillis = elapsedRealtimeNanos / 1_000_000,
    speed = if (hasSpeed()) speed else null,
    bearing = if (hasBearing()) bearing else null,
    isMocked = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) isMock
        else @Suppress("DEPRECATION") isFromMockProvider,
)
