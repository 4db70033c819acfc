/*
 * Stand-in for the AdTrace Android SDK, which no reachable registry serves. It holds only the
 * members this app calls and keeps their values in memory; nothing is sent anywhere.
 */
package io.adtrace.sdk

import android.content.Context

class AdTraceConfig(
    val context: Context,
    val appToken: String,
    val environment: String,
) {
    var externalDeviceId: String? = null

    var secretId: Long = 0L
        private set

    var appSecretInfo: LongArray = LongArray(4)
        private set

    fun setAppSecret(secretId: Long, info1: Long, info2: Long, info3: Long, info4: Long) {
        this.secretId = secretId
        appSecretInfo = longArrayOf(info1, info2, info3, info4)
    }
}
