/*
 * Sends Logger2 messages to Android's Log under a single tag. Each method writes only when the
 * configured logLevel compares at or below that method's level, and it formats the arguments
 * through MessageFormatter only after that check passes.
 */
package app.logging3

import android.util.Log
import app.data.Logger2
import app.data.LogLevel2
import app.data.MessageFormatter

class AndroidLogger(
    private val tag: String = "Ripple",
    private val logLevel: LogLevel2 = LogLevel2.WARN
) : Logger2 {
    /**
     * Spreads args again so that MessageFormatter gets them as separate varargs rather than one
     * nested array.
     */
    private fun format(message: String, vararg args: Any): String {
        return MessageFormatter.format(message, *args)
    }

    override fun debug(message: String, vararg args: Any) {
        if (logLevel <= LogLevel2.DEBUG) {
            Log.d(tag, format(message, *args))
        }
    }

    override fun error(message: String, vararg args: Any) {
        if (logLevel <= LogLevel2.ERROR) {
            Log.e(tag, format(message, *args))
        }
    }

    override fun info(message: String, vararg args: Any) {
        if (logLevel <= LogLevel2.INFO) {
            Log.i(tag, format(message, *args))
        }
    }

    override fun warn(message: String, vararg args: Any) {
        if (logLevel <= LogLevel2.WARN) {
            Log.w(tag, format(message, *args))
        }
    }
}
