package app.splash

import app.startup.AnalyticsEvent
import app.startup.StartupTracer

/**
 * What happened on the splash during this launch, sent by StartupTracer as one of its sections:
 * when the splash was shown and left (ms since launch), the Play services check result, and how
 * many error screens and retry taps there were. It registers itself when the splash is shown.
 */
object SplashMetrics : AnalyticsEvent {

    private var shownAtMs: Long? = null
    private var exitAtMs: Long? = null
    private var gmsResult: Int? = null
    private var errorScreens = 0
    private var retryTaps = 0

    override fun getEventName(): String = "startup_splash"

    @Synchronized
    fun onSplashShown() {
        StartupTracer.registerSection(this)
        shownAtMs = StartupTracer.elapsedMs()
    }

    @Synchronized
    fun onGmsResult(result: Int) {
        gmsResult = result
    }

    @Synchronized
    fun onErrorScreenShown() {
        errorScreens += 1
    }

    @Synchronized
    fun onRetryTap() {
        retryTaps += 1
    }

    @Synchronized
    fun onSplashExit() {
        exitAtMs = StartupTracer.elapsedMs()
    }

    /** Nothing is sent for a launch that never showed the splash. */
    @Synchronized
    override fun collect(): Map<String, Any>? {
        val shownAt = shownAtMs ?: return null
        return buildMap {
            put("shownAtMs", shownAt)
            exitAtMs?.let { put("exitAtMs", it) }
            gmsResult?.let { put("gmsResult", it) }
            put("errorScreens", errorScreens)
            put("retryTaps", retryTaps)
        }
    }

    @Synchronized
    override fun reset() {
        shownAtMs = null
        exitAtMs = null
        gmsResult = null
        errorScreens = 0
        retryTaps = 0
    }
}
