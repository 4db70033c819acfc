package signal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the descriptor name, so renaming or moving this class leaves
 * serialized type names unchanged.
 */
@Serializable
@SerialName("ir.calbevan.core.data.remote.api.model.signal.WifiAccessPointDto")
data class WifiAccessPointDto(
    val ssid: String,
    val bssid: String,
    val signalStrength: Int?,
    val frequency: Int?,
    val capabilities: String?,
    val timestamp: Long,
    /** Elapsed realtime (in milliseconds) at which the scan result was measured */
    val measuredTimeMs: Long,
    /** How long ago the scan result was measured (in milliseconds) */
    val refreshAgeMs: Long,
    val measuredTimeRepeatCount: Int?,
)
