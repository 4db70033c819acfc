/*
 * Buffers analytics events in memory and posts them as JSON batches over HTTP from a single
 * background scheduler thread. Public calls (identify, screen, track, the events object) build an
 * Event from the current metadata, identity and platform, append it under the lock, and request a
 * flush once a batch's worth is waiting. Nothing is sent until init() creates the executor: before
 * that, flush and appClosed find it null and do nothing. The lock guards the buffer, metadata and
 * executor, while the user id is persisted in shared preferences next to a lazily created
 * anonymous id.
 */
package id

import android.content.Context
import android.os.Build
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import ripple.core.AppState
import ripple.core.AppStateChangedPayload
import ripple.core.ClickedPayload
import ripple.core.DeviceInfo
import ripple.core.Event
import ripple.core.Platform
import ripple.core.PredefinedEvent
import ripple.core.RippleConfig
import ripple.core.ScreenViewedPayload
import ripple.core.UserIdentifiedPayload
import ripple.core.UserTraits
import ripple.core.UuidGenerator
import ripple.core.ViewedPayload
import ripple.core.toJsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Collects events in a buffer and posts them in batches to the configured endpoint.
 *
 * T is the traits type and P the custom-payload type of this tracker. Nothing is sent before
 * init(); events tracked earlier wait in the buffer. A failed batch goes back to the front of the
 * buffer and is retried on the next flush; the buffer keeps at most maxBufferSize events, dropping
 * the oldest, and events older than eventTtl are dropped before sending.
 */
class Tracker<T : Any, P : Any>(
    context: Context,
    private val config: RippleConfig,
) {
    /**
     * Falls back to the given context only when applicationContext is null.
     */
    private val prefs = (context.applicationContext ?: context)
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * encodeDefaults keeps default-valued fields in the wire JSON; explicitNulls = false leaves
     * null fields out instead of writing null.
     */
    private val json = Json { encodeDefaults = true; explicitNulls = false }
    private val lock = Any()
    /**
     * Oldest event at the front: enqueue appends at the back, and every trim removes from the
     * front.
     */
    private val buffer = ArrayDeque<Event>()
    private val metadata = LinkedHashMap<String, Any>()
    private var executor: ScheduledExecutorService? = null

    /**
     * Written outside the lock by identify, so it is volatile to make the new id visible to
     * threads that enqueue.
     */
    @Volatile
    private var userId: String? = prefs.getString(KEY_USER_ID, null)

    /**
     * Read from preferences or generated and stored on first use, so it stays the same across
     * restarts.
     */
    private val anonymousId: String by lazy {
        prefs.getString(KEY_ANONYMOUS_ID, null)
            ?: UuidGenerator.generate().also { prefs.edit().putString(KEY_ANONYMOUS_ID, it).apply() }
    }

    private val platform: Platform = Platform.Native(
        device = DeviceInfo(name = Build.MODEL ?: "unknown", version = Build.MANUFACTURER ?: "unknown"),
        os = DeviceInfo(name = "android", version = Build.VERSION.RELEASE ?: "unknown"),
    )

    val events: TrackerEvents = TrackerEvents(this)

    /** Starts the periodic flush; a second call does nothing. */
    fun init() {
        synchronized(lock) {
            if (executor != null) return
            // batchOptions.interval wins over flushInterval, and the result is floored at 1000 ms;
            // a flushInterval of 200 gives 1000 ms between flushes.
            val interval = (config.batchOptions?.interval ?: config.flushInterval).coerceAtLeast(1_000L)
            executor = Executors.newSingleThreadScheduledExecutor().also {
                // With a fixed delay, the next flush starts one interval after the previous one
                // ends, so a long retry sequence never overlaps another flush.
                it.scheduleWithFixedDelay({ flushNow() }, interval, interval, TimeUnit.MILLISECONDS)
            }
        }
    }

    fun setMetadata(key: String, value: String) {
        // Metadata is copied into each event when it is enqueued, so a change only affects later
        // events.
        synchronized(lock) { metadata[key] = value }
    }

    /** An empty uid clears the identity; any other uid is kept and sent as user_identified. */
    fun identify(uid: String, traits: UserTraits? = null) {
        // An empty uid becomes null, and null is what gets stored, so the identity stays cleared
        // after a restart.
        val id = uid.ifEmpty { null }
        userId = id
        prefs.edit().putString(KEY_USER_ID, id).apply()
        // Clearing the identity sends no event.
        if (id != null) {
            sendPredefined(PredefinedEvent.USER_IDENTIFIED, UserIdentifiedPayload(id, traits), UserIdentifiedPayload.serializer())
        }
    }

    fun screen(payload: ScreenViewedPayload) =
        sendPredefined(PredefinedEvent.SCREEN_VIEWED, payload, ScreenViewedPayload.serializer())

    fun clicked(payload: ClickedPayload) =
        sendPredefined(PredefinedEvent.CLICKED, payload, ClickedPayload.serializer())

    fun viewed(payload: ViewedPayload) =
        sendPredefined(PredefinedEvent.VIEWED, payload, ViewedPayload.serializer())

    fun appOpened() = sendPredefined(
        PredefinedEvent.APP_OPENED, AppStateChangedPayload(newState = AppState.OPENED), AppStateChangedPayload.serializer()
    )

    fun appClosed() {
        sendPredefined(PredefinedEvent.APP_CLOSED, AppStateChangedPayload(newState = AppState.CLOSED), AppStateChangedPayload.serializer())
        // The app is going away: send what is buffered now.
        executor?.execute { flushNow() }
    }

    /** A custom event: the name as given and the properties as its payload. */
    fun track(name: String, properties: Map<String, Any?>) {
        // Custom events carry a null schema version, while predefined ones carry
        // PREDEFINED_SCHEMA_VERSION.
        enqueue(name, properties.toJsonObject(), schemaVersion = null)
    }

    fun flush() {
        // Only queues work on the scheduler thread; before init() the executor is null and the
        // events stay buffered.
        executor?.execute { flushNow() }
    }

    internal fun <X> sendPredefined(event: PredefinedEvent, payload: X, serializer: KSerializer<X>) {
        val element = json.encodeToJsonElement(serializer, payload)
        // A payload that does not encode to a JSON object is sent as an empty object.
        enqueue(event.wireName, element as? JsonObject ?: JsonObject(emptyMap()), PREDEFINED_SCHEMA_VERSION)
    }

    private fun enqueue(name: String, payload: JsonObject, schemaVersion: String?) {
        val full: Boolean
        synchronized(lock) {
            buffer.addLast(
                Event(
                    name = name,
                    payload = payload,
                    issuedAt = System.currentTimeMillis(),
                    metadata = metadata.toMap().ifEmpty { null },
                    platform = platform,
                    anonymousId = anonymousId,
                    schemaVersion = schemaVersion,
                    userId = userId,
                )
            )
            // With maxBufferSize 100, a 101st event pushes out the oldest one.
            while (buffer.size > config.maxBufferSize) buffer.removeFirst()
            // Decided under the lock but acted on after it is released; flush only queues a task
            // on the executor.
            full = buffer.size >= batchSize()
        }
        if (full) flush()
    }

    /**
     * batchOptions.size takes precedence over maxBatchSize; the floor of 1 keeps a zero size from
     * producing empty batches forever.
     */
    private fun batchSize(): Int = (config.batchOptions?.size ?: config.maxBatchSize).coerceAtLeast(1)

    /**
     * Runs only on the executor thread, sending batch after batch until the buffer is empty or a
     * batch fails.
     */
    private fun flushNow() {
        while (true) {
            val batch = synchronized(lock) {
                // Events issued before now minus ttl are discarded; with a ttl of 60000, anything
                // older than a minute is dropped.
                config.eventTtl?.let { ttl ->
                    val oldest = System.currentTimeMillis() - ttl
                    buffer.removeAll { it.issuedAt < oldest }
                }
                // Takes up to one batch from the front; with a batch size of 20 and 45 events
                // buffered, the loop sends 20, 20, then 5.
                List(minOf(batchSize(), buffer.size)) { buffer.removeFirst() }
            }
            if (batch.isEmpty()) return
            if (!sendWithRetries(batch)) {
                synchronized(lock) {
                    // Adding the reversed batch at the front restores the original order ahead of
                    // events enqueued in the meantime.
                    batch.asReversed().forEach { buffer.addFirst(it) }
                    // This trim can drop the oldest events, including some from the failed batch.
                    while (buffer.size > config.maxBufferSize) buffer.removeFirst()
                }
                // After a failure the rest waits for the next scheduled flush.
                return
            }
        }
    }

    private fun sendWithRetries(batch: List<Event>): Boolean {
        // Encoded once and reused for every attempt.
        val body = json.encodeToString(ListSerializer(Event.serializer()), batch)
        // maxRetries + 1 attempts in total, with a negative value treated as 0.
        repeat(config.maxRetries.coerceAtLeast(0) + 1) { attempt ->
            if (post(body)) return true
            // Backoff of 500 ms shifted left by the attempt number, capped at a shift of 6: 500,
            // 1000, 2000 … up to 32000 ms.
            Thread.sleep(RETRY_BASE_DELAY_MS shl attempt.coerceAtMost(6))
        }
        return false
    }

    /**
     * Any exception, whether a bad URL, an I/O error or a timeout, counts as failure; only a 2xx
     * response counts as success.
     */
    private fun post(body: String): Boolean = try {
        val connection = URL(config.endpoint).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty(config.apiKeyHeader, config.apiKey)
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            connection.responseCode in 200..299
        } finally {
            // Runs even when writing the body throws, so the connection is always released.
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }

    private companion object {
        const val PREFS_NAME = "ripple_tracker"
        const val KEY_ANONYMOUS_ID = "anonymous_id"
        const val KEY_USER_ID = "user_id"
        const val PREDEFINED_SCHEMA_VERSION = "1"
        const val RETRY_BASE_DELAY_MS = 500L
        const val TIMEOUT_MS = 15_000
    }
}
