/*
 * Maps each RadioType to the RadioTypeDto of the same name.
 */
package signal

import app.location.scan.RadioType

/**
 * With no else branch, any new RadioType constant needs a branch here before this compiles.
 */
fun RadioType.toRadioTypeDto(): RadioTypeDto = when (this) {
    RadioType.RADIO_TYPE_GSM -> RadioTypeDto.RADIO_TYPE_GSM
    RadioType.RADIO_TYPE_CDMA -> RadioTypeDto.RADIO_TYPE_CDMA
    RadioType.RADIO_TYPE_WCDMA -> RadioTypeDto.RADIO_TYPE_WCDMA
    RadioType.RADIO_TYPE_LTE -> RadioTypeDto.RADIO_TYPE_LTE
    RadioType.RADIO_TYPE_NR -> RadioTypeDto.RADIO_TYPE_NR
}
