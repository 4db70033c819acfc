/*
 * Writes analytics calls (events, errors, log messages, user changes, metadata, breadcrumbs and
 * transaction starts) as tagged Logcat lines, and does nothing when the constructor flag is false.
 * Each method checks that flag first and returns early. startTransaction still returns a
 * LogcatTransaction built with the same flag, so a disabled provider hands out tracers whose own
 * calls stay silent too.
 */
package app.analytics.logging

import android.util.Log
import app.analytics5.BusinessEvent
import app.analytics5.LogLevel2 as LogLevel
import app.analytics7.ErrorReporter
import app.analytics7.EventTracker
import app.tracing.Tracer

/**
 * Android Logcat-based implementation of the event tracker and error reporter.
 * This provider logs all events to Android's Logcat for debugging purposes.
 */
class LogcatProvider(
    private val enabled: Boolean
) : EventTracker, ErrorReporter {

    override fun initialize() {
        if (!enabled) return

        Log.d(TAG, "[DEBUG_PROVIDER_INITIALIZED]")
    }

    override fun isEnabled(): Boolean = enabled

    override fun trackError(throwable: Throwable, customData: Map<String, Any?>) {
        if (!enabled) return

        Log.e(TAG, "[ERROR] ${throwable.message} - Data: $customData", throwable)
    }

    override fun logMessage(level: LogLevel, message: String, customData: Map<String, Any?>) {
        if (!enabled) return

        // Converts the shared LogLevel into an Android priority constant. FATAL has no separate
        // mapping here, so it is printed at the same priority as ERROR.
        val logLevel = when (level) {
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR, LogLevel.FATAL -> Log.ERROR
        }

        // Log.println takes the priority as an int, which lets one call cover every level chosen
        // above instead of branching to Log.d, Log.i and so on.
        Log.println(logLevel, TAG, "[LOG] $message - Data: $customData")
    }

    override fun setUser(id: String?, traits: Map<String, String>) {
        if (!enabled) return
        Log.d(TAG, "[USER_SET] ID: $id - Traits: $traits")
    }

    override fun clearUser() {
        if (!enabled) return
        Log.d(TAG, "[USER_CLEARED]")
    }

    override fun addMetadata(key: String, value: String) {
        if (!enabled) return
        Log.e(TAG, "[METADATA] key:$key - value:$value")
    }

    override fun addBreadcrumb(
        message: String,
        category: String?,
        data: Map<String, Any?>
    ) {
        if (!enabled) return
        Log.d(TAG, "[BREADCRUMB] $message - Category: $category - Data: $data")
    }

    override fun trackEvent(event: BusinessEvent) {
        if (!enabled) return

        Log.d(TAG, "[EVENT] ${event.name} - Properties: ${event.properties}")
    }

    override fun startTransaction(name: String, operation: String): Tracer {
        // When disabled, the start line is skipped but a transaction is still returned, so callers
        // never get null. Its false flag keeps every later call on it quiet.
        if (!enabled) return LogcatTransaction(name, enabled)

        Log.d(TAG, "[TRANSACTION_START] $name - Operation: $operation")
        return LogcatTransaction(name, enabled)
    }

    companion object {
        /**
         * This tag matches the literal used in LogcatSpan and LogcatTransaction, so a single
         * Logcat filter shows provider, transaction and span lines together.
         */
        private const val TAG = "Solvavio"
    }
}
