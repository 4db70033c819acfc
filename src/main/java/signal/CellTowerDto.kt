/*
 * Serializable snapshot of one cell tower reading, filled by toCellTowerDto.
 */
package signal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keeps the descriptor name fixed even if this class moves or is renamed.
 */
@Serializable
@SerialName("com.example.core.data.remote.api.model.signal.CellTowerDto")
data class CellTowerDto(
    val isRegistered: Boolean,
    val cellId: Long,
    val locationAreaCode: Long?,
    val mobileCountryCode: Long?,
    val mobileNetworkCode: Long?,
    val signalStrength: Double?,
    val radioType: RadioTypeDto,
    val timestamp: Long,
    val measuredTimeMs: Long,
    val refreshAgeMs: Long,
    val measuredTimeRepeatCount: Int,
)
