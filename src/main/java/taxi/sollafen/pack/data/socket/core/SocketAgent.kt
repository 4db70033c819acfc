/*
 * Describes the client agent as a serializable record of app, build, OS, device, network and
 * locale details, each written under the JSON key named in its SerialName.
 */
package taxi.sollafen.pack.data.socket.core

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a required string except googleAdId, which may be null; rooted is held as text
 * rather than as a boolean.
 */
@Keep
@Serializable
internal data class SocketAgent(
    @SerialName("agentVersion") val agentVersion: String,
    @SerialName("appName") val appName: String,
    @SerialName("platForm") val platForm: String,
    @SerialName("appVersion") val appVersion: String,
    @SerialName("buildString") val buildString: String,
    @SerialName("osVersion") val osVersion: String,
    @SerialName("locale") val locale: String,
    @SerialName("deviceModel") val deviceModel: String,
    @SerialName("vendorId") val vendorId: String,
    @SerialName("packageName") val packageName: String,
    @SerialName("rooted") val rooted: String,
    @SerialName("networkType") val networkType: String,
    @SerialName("telephonyType") val telephonyType: String,
    @SerialName("googleAdId") val googleAdId: String?,
)
