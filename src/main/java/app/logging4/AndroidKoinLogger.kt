/*
 * Sends Koin's log messages to Android's logcat under the "[Koin]" tag, choosing the logcat
 * priority from each message's level.
 */
package app.logging4

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidKoinLogger(level: Level = Level.INFO) : Logger(level) {
    override fun display(level: Level, msg: String) {
        // Any level other than the four listed also goes to logcat at error priority.
        when(level) {
            Level.DEBUG -> android.util.Log.d("[Koin]", msg)
            Level.INFO -> android.util.Log.i("[Koin]", msg)
            Level.WARNING -> android.util.Log.w("[Koin]", msg)
            Level.ERROR -> android.util.Log.e("[Koin]", msg)
            else -> android.util.Log.e("[Koin]", msg)
        }
    }
}
