/*
 * Stand-in for the AdTrace Android SDK, which no reachable registry serves. It holds only the
 * members this app calls and keeps their state in memory; nothing is sent anywhere.
 */
package io.adtrace.sdk

object AdTrace {

    @Volatile
    private var config: AdTraceConfig? = null

    @Volatile
    private var resumed: Boolean = false

    @JvmStatic
    fun onCreate(config: AdTraceConfig) {
        this.config = config
    }

    @JvmStatic
    fun onResume() {
        if (config != null) resumed = true
    }

    @JvmStatic
    fun onPause() {
        resumed = false
    }
}
