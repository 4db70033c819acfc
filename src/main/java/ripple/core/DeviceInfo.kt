/*
 * Serializable pair of a device name and its version string.
 */
package ripple.core

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    val name: String,
    val version: String
)
