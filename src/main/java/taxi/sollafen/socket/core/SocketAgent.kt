/*
 * Carries client device and app details as strings; only googleAdId may be null, so every other
 * field must be supplied on construction.
 */
package taxi.sollafen.socket.core

import androidx.annotation.Keep

@Keep
data class SocketAgent(
    val agentVersion: String,
    val appName: String,
    val platForm: String,
    val appVersion: String,
    val buildString: String,
    val osVersion: String,
    val locale: String,
    val deviceModel: String,
    val vendorId: String,
    val packageName: String,
    val rooted: String,
    val networkType: String,
    val telephonyType: String,
    val googleAdId: String?,
)
