package app.location.validation

import app.location.scan.CellTower
import app.location.scan.WifiAccessPoint
import location3.Location

/**
 * True when a denoise request would carry nothing to work from: no cell tower, no wifi access
 * point and neither a GPS nor a network location.
 */
fun isInvalidDenoisedData(
    cellTowers: List<CellTower>?,
    wifiAccessPoints: List<WifiAccessPoint>?,
    gpsLocation: Location? = null,
    networkLocation: Location? = null,
): Boolean =
    cellTowers.isNullOrEmpty() &&
        wifiAccessPoints.isNullOrEmpty() &&
        gpsLocation == null &&
        networkLocation == null
