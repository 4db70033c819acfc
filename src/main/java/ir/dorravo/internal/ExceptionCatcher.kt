/*
 * Reports uncaught throwables traced to the SDK's own classes and hands all others to the
 * previously installed default handler. The replacement handler moves each throwable onto
 * cpuExecutor. There, isItCausedByUs checks its stack frames and then its cause chain. A match
 * goes to reportError, which logs it and also passes it to the crash reporter when the internal
 * component is available.
 */
package ir.dorravo.internal

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.log.Mlog
import ir.dorravo.MetrixUnhandledException

object ExceptionCatcher {
    private fun isItCausedByUs(e: Throwable): Boolean {
        if (e.stackTrace.any { it.className.contains("ir.dorravo") }) return true
        if (e.stackTrace.any {
                // Drops the last two dot-separated segments of the canonical name, so a.b.c.D
                // gives prefix a.b; a null name never matches.
                MetrixInternals::class.java.canonicalName
                    ?.substringBeforeLast('.')
                    ?.substringBeforeLast('.')
                    ?.let(it.className::contains)
                    ?: false
            })
            return true
        return e.cause?.let(::isItCausedByUs) ?: false
    }

    /**
     * Installs a default uncaught exception handler that reports exceptions caused by the SDK
     * and passes all others on to the previously installed handler.
     */
    fun registerUnhandledMetrixExceptionCatcher() {
        // Captured before replacement; if none was set, non-SDK throwables are not passed on.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t: Thread, e: Throwable ->
            cpuExecutor {
                if (isItCausedByUs(e)) {
                    reportError(t.name, e)
                } else defaultHandler?.uncaughtException(t, e)
            }
        }
    }

    fun reportError(threadName: String = "", throwable: Throwable) {
        Mlog.wtf("Metrix", "Unhandled exception occurred in Metrix SDK", MetrixUnhandledException(throwable), "Thread" to threadName)

        // May be null, for example before setup, leaving only the log.
        val component = MetrixInternals.getComponent(MetrixInternalComponent::class.java)
        component?.crashReporter()?.reportError(throwable)
    }

}
