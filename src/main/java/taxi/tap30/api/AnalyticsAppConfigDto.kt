/*
 * Holds the analytics and monitoring settings the app receives as JSON, with one block per
 * service. Gson fills every class here through its @SerializedName keys. AnalyticsAppConfigDto is
 * the root; each nested class mirrors one JSON object, and the ripple block in turn holds batch,
 * retry and telemetry objects. No class validates or combines values; each only carries what the
 * JSON held.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Every block is nullable, so a response without a service's object leaves that property null. The
 * JSON key sentryConfig is read into the property named sentry.
 */
data class AnalyticsAppConfigDto(
    @SerializedName("webEngage")
    val webEngage: WebEngageAppConfig?,
    @SerializedName("appMetrica")
    val appMetrica: AppMetricaAppConfig?,
    @SerializedName("embrace")
    val embrace: EmbraceConfig?,
    @SerializedName("adtrace")
    val adtrace: AdTraceConfig?,
    @SerializedName("sentryConfig")
    val sentry: SentryConfigDto?,
    @SerializedName("ripple")
    val ripple: RippleConfigDto?
) {
    /**
     * forcedSync is a nullable Boolean, so a missing key stays distinct from an explicit false.
     */
    data class WebEngageAppConfig(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("licenseKey")
        val licenseKey: String?,
        @SerializedName("forcedSync")
        val forcedSync: Boolean?,
    )

    data class AppMetricaAppConfig(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("apiKey")
        val apiKey: String?,
    )

    data class EmbraceConfig(
        @SerializedName("enable")
        val enable: Boolean,
    )

    /**
     * Gson does not run Kotlin default arguments, so a missing appToken is null because the field
     * is left unset, not because of the = null default.
     */
    data class AdTraceConfig(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("appToken")
        val appToken: String? = null,
    )

    /**
     * The batch size, flush interval and retry count appear both as flat fields and inside
     * batchOptions and retryOptions. This class carries both sets unchanged and does not choose
     * between them.
     */
    data class RippleConfigDto(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("apiKey")
        val apiKey: String?,
        @SerializedName("cabApiKey")
        val cabApiKey: String?,
        @SerializedName("superAppApiKey")
        val superAppApiKey: String?,
        @SerializedName("endpoint")
        val endpoint: String?,
        @SerializedName("apiKeyHeader")
        val apiKeyHeader: String?,
        @SerializedName("flushInterval")
        val flushInterval: Long?,
        @SerializedName("maxBatchSize")
        val maxBatchSize: Int?,
        @SerializedName("maxRetries")
        val maxRetries: Int?,
        @SerializedName("batchOptions")
        val batchOptions: BatchOptionsDto?,
        @SerializedName("retryOptions")
        val retryOptions: RetryOptionsDto?,
        @SerializedName("maxBufferSize")
        val maxBufferSize: Int?,
        @SerializedName("eventTtl")
        val eventTtl: Long?,
        @SerializedName("telemetryOptions")
        val telemetryOptions: TelemetryOptionsDto?,
    )

    /**
     * Every field defaults to null, so the JSON may send any subset of this object.
     */
    data class BatchOptionsDto(
        @SerializedName("maxBatchSize")
        val maxBatchSize: Int? = null,
        @SerializedName("flushIntervalMs")
        val flushIntervalMs: Long? = null,
        @SerializedName("maxBatchBytes")
        val maxBatchBytes: Int? = null,
    )

    data class RetryOptionsDto(
        @SerializedName("maxRetries")
        val maxRetries: Int? = null,
        @SerializedName("initialRetryIntervalMs")
        val initialRetryIntervalMs: Long? = null,
        @SerializedName("maxRetryIntervalMs")
        val maxRetryIntervalMs: Long? = null,
        @SerializedName("backoffMultiplier")
        val backoffMultiplier: Double? = null,
    )

    /**
     * enable is a nullable Boolean here, unlike the other blocks' enable flags, so an absent key
     * reads as null rather than false.
     */
    data class TelemetryOptionsDto(
        @SerializedName("enable")
        val enable: Boolean? = null,
        @SerializedName("flushIntervalMs")
        val flushIntervalMs: Long? = null,
    )

    /**
     * Every field is non-nullable with no default. Because Gson sets fields by reflection, an
     * object without dsn still yields a null dsn, and missing numbers or flags read as 0 or false.
     */
    data class SentryConfigDto(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("dsn")
        val dsn: String,
        @SerializedName("sampleRate")
        val sampleRate: Double,
        @SerializedName("tracesSampleRate")
        val tracesSampleRate: Double,
        @SerializedName("profileSampleRate")
        val profileSampleRate: Double,
        @SerializedName("profileSessionSampleRate")
        val profileSessionSampleRate: Double,
        @SerializedName("sessionReplaySampleRate")
        val sessionReplaySampleRate: Double,
        @SerializedName("sessionReplayErrorSampleRate")
        val sessionReplayErrorSampleRate: Double,
        @SerializedName("attachScreenshot")
        val attachScreenshot: Boolean,
        @SerializedName("sessionReplayMaskAllText")
        val sessionReplayMaskAllText: Boolean,
        @SerializedName("sessionReplayMaskAllImages")
        val sessionReplayMaskAllImages: Boolean,
        @SerializedName("maxBreadcrumbs")
        val maxBreadcrumbs: Int,
    )
}
