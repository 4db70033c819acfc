/*
 * Turns the analytics section of the app config into the option objects for the crash reporter,
 * the two Ripple trackers and WebEngage. Each public getter reads the config afresh through
 * analyticsConfig, so a call made after the config changes sees the new values. The Sentry and
 * WebEngage getters capture their section and the debuggable flag once, when called, and the
 * returned object keeps answering with those captured values. The Ripple getters share one mapping
 * and differ only in which API key they pass.
 */
package analytics4

import android.content.Context
import android.content.pm.ApplicationInfo
import app.analytics5.CrashReporterOptions
import app.analytics5.LicensedReportingOptions
import app.config4.AppConfigSelectorUseCase
import ripple.core.BatchOptions
import ripple.core.RippleConfig
import taxi.tap30.passenger.domain.entity.AnalyticsAppConfig

/**
 * Builds the settings of the crash reporter, the Ripple trackers and WebEngage from the analytics
 * section of the app config (the in-memory one, else the latest cached one, else the defaults,
 * which keep every tool off).
 */
class AnalyticsConfigProvider(
    private val context: Context,
    private val appConfigSelectorUseCase: AppConfigSelectorUseCase,
) {

    /**
     * The selector pulls out the analytics section. When it yields null,
     * AnalyticsAppConfig.default is used instead, so callers never handle a missing section.
     */
    private fun analyticsConfig(): AnalyticsAppConfig =
        appConfigSelectorUseCase { it.analytics } ?: AnalyticsAppConfig.default

    /**
     * Tests one bit of the manifest flags. A build marked debuggable has FLAG_DEBUGGABLE set, so
     * the masked value is non-zero and the result is true.
     */
    private fun isDebuggable(): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * sentry and debug are read once here. Later config changes reach the crash reporter only
     * through a fresh call.
     */
    fun getSentryConfig(): CrashReporterOptions {
        val sentry = analyticsConfig().sentry
        val debug = isDebuggable()
        return object : CrashReporterOptions {
            override fun getDsn(): String = sentry.dsn
            // The environment name follows the debuggable flag and is not taken from the config.
            override fun getEnvironment(): String = if (debug) "debug" else "production"
            override fun getDebugMode(): Boolean = debug
            // Both conditions must hold. For example, enable = true with an empty dsn still
            // reports false.
            override fun isEnabled(): Boolean = sentry.enable && sentry.dsn.isNotEmpty()
            override fun getSampleRate(): Double = sentry.sentrySampleRate
            override fun getTracesSampleRate(): Double = sentry.tracesSampleRate
            override fun getProfileSampleRate(): Double = sentry.profilesSampleRate
            override fun getProfileSessionSampleRate(): Double = sentry.profileSessionSampleRate
            override fun getSessionReplaySampleRate(): Double = sentry.sessionReplaySampleRate
            override fun getSessionReplayErrorSampleRate(): Double = sentry.sessionReplayErrorSampleRate
            override fun getAttachScreenshot(): Boolean = sentry.attachScreenshot
            // Always false, whatever the config holds; no config field controls it.
            override fun getAttachViewHierarchy(): Boolean = false
            override fun getSessionReplayMaskAllText(): Boolean = sentry.sessionReplayMaskAllText
            override fun getSessionReplayMaskAllImages(): Boolean = sentry.sessionReplayMaskAllImages
            override fun isDebug(): Boolean = debug
            override fun getMaxBreadcrumbs(): Int = sentry.maxBreadcrumbs
        }
    }

    /** The cab tracker's config: the shared Ripple settings with the cab API key. */
    fun getCabRippleConfig(context: Context): RippleConfig =
        analyticsConfig().ripple.let { it.toRippleConfig(apiKey = it.cabApiKey.ifEmpty { it.apiKey }) }

    /** The super-app tracker's config: the shared Ripple settings with the super-app API key. */
    fun getSuperAppRippleConfig(context: Context): RippleConfig =
        analyticsConfig().ripple.let { it.toRippleConfig(apiKey = it.superAppApiKey.ifEmpty { it.apiKey }) }

    /**
     * A null forcedSync counts as false and a null licenseKey becomes an empty string. Reporting
     * is enabled only when the switch is on and the key is neither null nor empty.
     */
    fun getWebEngageConfig(): LicensedReportingOptions {
        val webEngage = analyticsConfig().webEngage
        val debug = isDebuggable()
        return object : LicensedReportingOptions {
            override fun isEnabled(): Boolean = webEngage.enable && !webEngage.licenseKey.isNullOrEmpty()
            override fun getForceSync(): Boolean = webEngage.forcedSync ?: false
            override fun getLicenseKey(): String = webEngage.licenseKey.orEmpty()
            override fun getDebugMode(): Boolean = debug
        }
    }

    /**
     * Copies every shared Ripple field unchanged; only apiKey comes from the caller. The cab and
     * super-app getters pass their own key, or the shared apiKey when theirs is empty. A null
     * batchOptions stays null.
     */
    private fun AnalyticsAppConfig.RippleConfig.toRippleConfig(apiKey: String): RippleConfig =
        RippleConfig(
            apiKey = apiKey,
            endpoint = endpoint,
            apiKeyHeader = apiKeyHeader,
            flushInterval = flushInterval,
            maxBatchSize = maxBatchSize,
            maxRetries = maxRetries,
            maxBufferSize = maxBufferSize,
            eventTtl = eventTtl,
            batchOptions = batchOptions?.let {
                // flushIntervalMs becomes interval and maxBatchSize becomes size. maxBatchBytes is
                // widened to Long, and a null value stays null.
                BatchOptions(
                    interval = it.flushIntervalMs,
                    size = it.maxBatchSize,
                    maxPayloadSize = it.maxBatchBytes?.toLong(),
                )
            },
        )
}
