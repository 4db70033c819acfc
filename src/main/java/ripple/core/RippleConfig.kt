package ripple.core

/**
 * Settings of a tracker: where events go, how they are batched and retried, and how long they are kept.
 */
data class RippleConfig @JvmOverloads constructor(
    val apiKey: String,
    val endpoint: String,
    val apiKeyHeader: String = "X-API-Key",
    val flushInterval: Long = 30_000L,
    val maxBatchSize: Int = 50,
    val maxRetries: Int = 3,
    val maxBufferSize: Int = 1_000,
    val eventTtl: Long? = null,
    val batchOptions: BatchOptions? = null,
    val telemetryOptions: TelemetryOptions? = null,
)
