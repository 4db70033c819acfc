/*
 * Enumerates the radio technologies a cell tower record may report.
 */
package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Entries encode by name, so renaming one changes the serialized value.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.CellTowerRadioTypeDto")
enum class CellTowerRadioType {
  RADIO_TYPE_GSM,
  RADIO_TYPE_CDMA,
  RADIO_TYPE_WCDMA,
  RADIO_TYPE_LTE,
  RADIO_TYPE_NR,
}
