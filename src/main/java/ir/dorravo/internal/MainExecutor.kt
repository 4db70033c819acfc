/*
 * Posts each command to the Android main thread instead of the pool and reports anything it throws
 * under this executor's name.
 */
package ir.dorravo.internal

import android.os.Handler
import android.os.Looper

internal class MainExecutor : MetrixExecutor("ui thread") {
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post {
            try {
                command.run()
            } catch (e: Throwable) {
                ExceptionCatcher.reportError(name, e)
            }
        }
    }
}
