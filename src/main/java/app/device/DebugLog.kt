/*
 * Logging helpers: alsoLog passes any value through unchanged after handing it to the debug
 * logger, and only showErrorLog writes to the Android log.
 */
package app.device

import android.util.Log
import taxi.tap30.passenger.domain.entity.Coordinates

fun <T> T.alsoLog(prefix: String = ""): T {
    showDebugErrorLog("$prefix alsoLog $this ")
    return this
}

// Debug output is disabled in this build.
fun showDebugErrorLog(msg: String) {
}

fun showErrorLog(tag: String, msg: String) {
    Log.e(tag, msg)
}

suspend fun showLocationAddressDebugErrorLog(text: String?, coordinates: Coordinates?) {

}
