/*
 * Carries one Wi-Fi access point reading as serializable data, with required identity and timing
 * fields and nullable radio details.
 */
package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below replaces the class's qualified name, so moving or renaming the class keeps
 * its serialized type name.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.WifiAccessPointDto")
data class WifiAccessPointDto(
    val ssid: String,
    val bssid: String,
    val signalStrength: Int?,
    val frequency: Int?,
    val capabilities: String?,
    val timestamp: Long,
    val measuredTimeMs: Long,
    val refreshAgeMs: Long,
    val measuredTimeRepeatCount: Int?
)
