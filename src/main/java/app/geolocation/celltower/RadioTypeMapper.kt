package app.geolocation.celltower

import app.cell.model.RadioType
import taxi.tap30.passenger.geolocation.api.dto.celltower.CellTowerRadioTypeDto

/** Both enums carry the same RADIO_TYPE_* constants, so each maps to its namesake. */
fun RadioType.toCellTowerRadioTypeDto(): CellTowerRadioTypeDto = when (this) {
    RadioType.RADIO_TYPE_GSM -> CellTowerRadioTypeDto.RADIO_TYPE_GSM
    RadioType.RADIO_TYPE_CDMA -> CellTowerRadioTypeDto.RADIO_TYPE_CDMA
    RadioType.RADIO_TYPE_WCDMA -> CellTowerRadioTypeDto.RADIO_TYPE_WCDMA
    RadioType.RADIO_TYPE_LTE -> CellTowerRadioTypeDto.RADIO_TYPE_LTE
    RadioType.RADIO_TYPE_NR -> CellTowerRadioTypeDto.RADIO_TYPE_NR
}
