/*
 * Copies a scanned CellTower into a CellTowerDto and adds how old the reading is.
 */
package signal

import app.clock2.SystemClocks
import app.location.scan.CellTower

/**
 * refreshAgeMs depends on when this runs: a clock value of 10000 minus elapsedRealtimeMillis 7500
 * gives 2500.
 */
fun CellTower.toCellTowerDto(): CellTowerDto = CellTowerDto(
    isRegistered = isRegistered,
    cellId = cellId,
    locationAreaCode = locationAreaCode,
    mobileCountryCode = mobileCountryCode,
    mobileNetworkCode = mobileNetworkCode,
    signalStrength = signalStrength,
    radioType = radioType.toRadioTypeDto(),
    timestamp = timestamp,
    measuredTimeMs = elapsedRealtimeMillis,
    refreshAgeMs = SystemClocks.getCurrentElapsedRealtime() - elapsedRealtimeMillis,
    measuredTimeRepeatCount = measuredTimeRepeatCount,
)
