/*
 * Serializable radio technology of a cell tower.
 */
package signal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constants serialize by name, so renaming one changes the encoded value.
 */
@Serializable
@SerialName("com.example.core.data.remote.api.model.signal.CellTowerRadioTypeDto")
enum class RadioTypeDto {
    RADIO_TYPE_GSM,
    RADIO_TYPE_CDMA,
    RADIO_TYPE_WCDMA,
    RADIO_TYPE_LTE,
    RADIO_TYPE_NR,
}
