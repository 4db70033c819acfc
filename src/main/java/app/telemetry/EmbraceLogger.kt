/*
 * Sends named log messages with a property map to the Embrace SDK, at info or error severity.
 */
package app.telemetry

import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity

object EmbraceLogger {

    /**
     * The SDK instance is looked up on every access and is not cached.
     */
    private val embrace
        get() = Embrace.getInstance()

    fun logInfo(key: String, properties: Map<String, Any>) {
        embrace.logMessage(key, Severity.INFO, properties)
    }

    fun logError(key: String, properties: Map<String, Any>) {
        embrace.logMessage(key, Severity.ERROR, properties)
    }

}
