/*
 * Implements AppLogger by sending each message both to Logcat and to the Embrace SDK.
 */
package apkinstall

import android.util.Log
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity

class EmbraceLogger : AppLogger {

    private val embrace: Embrace = Embrace.getInstance()

    override fun logInfo(message: String) {
        Log.i("ApkPatcher", message)
        embrace.logMessage("ApkPatcher: $message", Severity.INFO)
    }

    override fun logThrowable(throwable: Throwable) {
        throwable.printStackTrace()
        embrace.logCustomStacktrace(throwable.stackTrace)
        // A throwable without a message still has its stack trace reported, but no error entry is
        // logged.
        throwable.message?.let { errMsg ->
            embrace.logError("ApkPatcherError: $errMsg")
            Log.e("ApkPatcherError", errMsg)
        }
    }
}
