/*
 * Models the analytics settings as one nested config per tool, each with an enable flag and the
 * keys that tool needs. webEngage and appMetrica must always be given and embrace and adtrace may
 * be null. sentry and ripple fall back to their own defaults when they are not passed. The
 * top-level default is built from AnalyticsAppConfigDto.default, so changing that DTO changes this
 * default.
 */
package taxi.tap30.passenger.domain.entity

/**
 * Which analytics tools the app starts and with what keys. embrace and adtrace may be absent, and
 * an absent one is not started.
 */
data class AnalyticsAppConfig(
    val webEngage: WebEngageAppConfig,
    val appMetrica: AppMetricaAppConfig,
    val embrace: EmbraceConfig?,
    val adtrace: AdTraceConfig?,
    val sentry: SentryConfig = SentryConfig.default,
    val ripple: RippleConfig = RippleConfig.default,
) {
    /**
     * Nothing here ties enable to a present licenseKey, and forcedSync may be null as well.
     */
    data class WebEngageAppConfig(
        val enable: Boolean,
        val licenseKey: String?,
        val forcedSync: Boolean?,
    )

    /**
     * As with WebEngage, apiKey may be null whatever enable says.
     */
    data class AppMetricaAppConfig(
        val enable: Boolean,
        val apiKey: String?,
    )

    /**
     * Carries only the enable flag and no key.
     */
    data class EmbraceConfig(
        val enable: Boolean,
    )

    /**
     * appToken is null when it is not given.
     */
    data class AdTraceConfig(
        val enable: Boolean,
        val appToken: String? = null,
    )

    /**
     * The sample rates are plain Doubles with no range check here, and the default sets every one
     * of them to 0.0.
     */
    data class SentryConfig(
        val enable: Boolean,
        val dsn: String,
        val sentrySampleRate: Double,
        val tracesSampleRate: Double,
        val profilesSampleRate: Double,
        val profileSessionSampleRate: Double,
        val sessionReplaySampleRate: Double,
        val sessionReplayErrorSampleRate: Double,
        val attachScreenshot: Boolean,
        val sessionReplayMaskAllText: Boolean,
        val sessionReplayMaskAllImages: Boolean,
        val maxBreadcrumbs: Int,
    ) {
        /**
         * The default masks all text and images in session replays and keeps up to 100
         * breadcrumbs.
         */
        companion object {
            /** Used when the server sends no sentry section: reporting stays off. */
            val default = SentryConfig(
                enable = false,
                dsn = "",
                sentrySampleRate = 0.0,
                tracesSampleRate = 0.0,
                profilesSampleRate = 0.0,
                profileSessionSampleRate = 0.0,
                sessionReplaySampleRate = 0.0,
                sessionReplayErrorSampleRate = 0.0,
                attachScreenshot = false,
                sessionReplayMaskAllText = true,
                sessionReplayMaskAllImages = true,
                maxBreadcrumbs = 100,
            )
        }
    }

    /**
     * flushInterval, maxBatchSize and maxRetries are repeated inside the optional batchOptions and
     * retryOptions. The default gives the same values in both places: 30000, 50 and 3.
     */
    data class RippleConfig(
        val enable: Boolean,
        val apiKey: String,
        val cabApiKey: String,
        val superAppApiKey: String,
        val endpoint: String,
        val apiKeyHeader: String,
        val flushInterval: Long,
        val maxBatchSize: Int,
        val maxRetries: Int,
        val batchOptions: BatchOptions?,
        val retryOptions: RetryOptions?,
        val maxBufferSize: Int,
        val eventTtl: Long,
        val telemetryOptions: TelemetryOptions?,
    ) {
        /**
         * Every field is nullable, so a partial batch section can leave any limit unset. The
         * default sets maxBatchBytes to 512 * 1024 = 524288.
         */
        data class BatchOptions(
            val maxBatchSize: Int?,
            val flushIntervalMs: Long?,
            val maxBatchBytes: Int?,
        )

        /**
         * Every field is nullable. The default uses 3 retries, 1000 ms initial and 60000 ms
         * maximum intervals, and a multiplier of 2.0.
         */
        data class RetryOptions(
            val maxRetries: Int?,
            val initialRetryIntervalMs: Long?,
            val maxRetryIntervalMs: Long?,
            val backoffMultiplier: Double?,
        )

        /**
         * enable is a nullable Boolean, so a missing value is kept apart from false. The default
         * turns telemetry off with a 10000 ms flush interval.
         */
        data class TelemetryOptions(
            val enable: Boolean?,
            val flushIntervalMs: Long?,
        )

        /**
         * The default eventTtl is 7 * 24 * 60 * 60 * 1000 = 604800000, seven days in milliseconds,
         * and it buffers at most 1000 events.
         */
        companion object {
            /** Used when the server sends no ripple section (or leaves fields out): tracking stays off. */
            val default = RippleConfig(
                enable = false,
                apiKey = "",
                cabApiKey = "",
                superAppApiKey = "",
                endpoint = "",
                apiKeyHeader = "X-API-Key",
                flushInterval = 30_000L,
                maxBatchSize = 50,
                maxRetries = 3,
                batchOptions = BatchOptions(maxBatchSize = 50, flushIntervalMs = 30_000L, maxBatchBytes = 512 * 1024),
                retryOptions = RetryOptions(maxRetries = 3, initialRetryIntervalMs = 1_000L, maxRetryIntervalMs = 60_000L, backoffMultiplier = 2.0),
                maxBufferSize = 1_000,
                eventTtl = 7L * 24 * 60 * 60 * 1000,
                telemetryOptions = TelemetryOptions(enable = false, flushIntervalMs = 10_000L),
            )
        }
    }

    /**
     * Only the four tool sections are copied. A null embrace or adtrace in the DTO stays null here
     * because of the safe-call let.
     */
    companion object {
        /**
         * Used when the server sends no analytics section: the same values as
         * AnalyticsAppConfigDto.default.
         */
        val default: AnalyticsAppConfig = AnalyticsAppConfigDto.default.let { dto ->
            AnalyticsAppConfig(
                webEngage = WebEngageAppConfig(
                    enable = dto.webEngage.enable,
                    licenseKey = dto.webEngage.licenseKey,
                    forcedSync = dto.webEngage.forcedSync,
                ),
                appMetrica = AppMetricaAppConfig(
                    enable = dto.appMetrica.enable,
                    apiKey = dto.appMetrica.apiKey,
                ),
                embrace = dto.embrace?.let { EmbraceConfig(enable = it.enable) },
                adtrace = dto.adtrace?.let { AdTraceConfig(enable = it.enable, appToken = it.appToken) },
            )
        }
    }
}
