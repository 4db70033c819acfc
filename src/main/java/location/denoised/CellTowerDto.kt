/*
 * Holds one immutable, serializable cell tower observation: identity codes, optional signal
 * strength, radio type and timing counters.
 */
package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName keeps the serialized type name fixed even if this class is moved or
 * renamed.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.CellTowerDto")
data class CellTowerDto(
  val isRegistered: Boolean,
  val cellId: Long,
  val locationAreaCode: Long?,
  val mobileCountryCode: Long?,
  val mobileNetworkCode: Long?,
  val signalStrength: Double?,
  val radioType: CellTowerRadioType,
  val timestamp: Long,
  val measuredTimeMs: Long,
  val refreshAgeMs: Long,
  val measuredTimeRepeatCount: Int,
)
