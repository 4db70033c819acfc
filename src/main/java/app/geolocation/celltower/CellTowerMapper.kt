/*
 * Maps a cell tower reading onto the geolocation API's transfer object.
 */
package app.geolocation.celltower

import app.cell.model.CellTowerData
import taxi.tap30.passenger.geolocation.api.dto.celltower.CellTowerDataDto

fun CellTowerData.toCellTowerDataDto(): CellTowerDataDto {
    return CellTowerDataDto(
        cellId = cellId,
        locationAreaCode = locationAreaCode,
        mobileCountryCode = mobileCountryCode,
        mobileNetworkCode = mobileNetworkCode,
        signalStrength = signalStrength,
        timestamp = timestamp,
        cellTowerRadioType = radioType.toCellTowerRadioTypeDto(),
        isRegistered = isRegistered
    )
}
