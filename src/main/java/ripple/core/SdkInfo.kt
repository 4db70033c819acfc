/*
 * Names an SDK and its version as a serializable value under a fixed serial name.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cab.sollafen.ripple.core.SdkInfo")
data class SdkInfo(
    val name: String,
    val version: String,
)
