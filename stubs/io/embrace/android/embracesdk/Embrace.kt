/*
 * Stand-in for the Embrace Android SDK's entry point, since no reachable registry serves the SDK.
 * It holds only the members this app calls; logs go to Logcat and moments are kept in memory,
 * nothing is sent.
 */
package io.embrace.android.embracesdk

import android.util.Log

class Embrace private constructor() {
    private val openMoments = mutableSetOf<String>()
    @Volatile
    private var started = false
    @Volatile
    private var userIdentifier: String? = null

    val isStarted: Boolean
        get() = started

    fun start(context: android.content.Context) {
        started = true
        startMoment(APP_STARTUP)
    }

    fun setUserIdentifier(userId: String?) {
        userIdentifier = userId
    }

    fun logMessage(message: String, severity: Severity, properties: Map<String, Any>? = null) {
        val text = if (properties.isNullOrEmpty()) message else "$message $properties"
        when (severity) {
            Severity.INFO -> Log.i(TAG, text)
            Severity.WARNING -> Log.w(TAG, text)
            Severity.ERROR -> Log.e(TAG, text)
        }
    }

    fun logError(message: String) {
        logMessage(message, Severity.ERROR)
    }

    fun logCustomStacktrace(stacktraceElements: Array<StackTraceElement>) {
        Log.e(TAG, stacktraceElements.joinToString("\n\tat "))
    }

    @Synchronized
    fun startMoment(name: String) {
        openMoments += name
    }

    @Synchronized
    fun endMoment(name: String) {
        openMoments -= name
    }

    fun endAppStartup() {
        endMoment(APP_STARTUP)
    }

    companion object {
        private const val TAG = "Embrace"
        private const val APP_STARTUP = "_startup"
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
