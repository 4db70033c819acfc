/*
 * Saves events to Room through the event DAO and reads them back, turning each event's payload,
 * metadata and platform into JSON strings on save and decoding them on load. Each DAO call is
 * wrapped in runBlocking, so callers block until it finishes. Save and load share one Json
 * configuration and one metadata serializer, so stored text is decoded with the settings that
 * wrote it.
 */
package events.room

import app.data.LocalStore
import cab.sollafen.ripple.android.adapters.room.RippleDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import ripple.core.AnySerializer
import ripple.core.Event
import ripple.core.Platform

/**
 * [LocalStore] implementation that persists events using Room.
 *
 * @param database Room database instance used for persistence.
 * @param maxAgeMillis optional maximum age of persisted events. When not `null` entries
 * older than `now - maxAgeMillis` are deleted during [load].
 */
class RoomStorageAdapter(
    private val database: RippleDatabase,
    private val maxAgeMillis: Long? = null
) : LocalStore {

    /**
     * Rows already stored depend on these settings: changing the "_type" discriminator would stop
     * earlier polymorphic JSON from decoding.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        classDiscriminator = "_type"
    }

    /**
     * Metadata values are typed Any, so each value is handled by AnySerializer.
     */
    private val metadataSerializer: KSerializer<Map<String, Any>> =
        MapSerializer(String.serializer(), AnySerializer)

    override fun clear() {
        runBlocking {
            database.eventDao().deleteAllEvents()
        }
    }

    override fun load(): List<Event> = runBlocking {
        if (maxAgeMillis != null) {
            // Example: with now at 10_000 and maxAgeMillis at 3_000, the cutoff passed to the DAO
            // is 7_000.
            val expiration = System.currentTimeMillis() - maxAgeMillis
            database.eventDao().deleteExpiredEvents(expiration)
        }

        val entities = database.eventDao().getAllEvents()
        // A null column stays null on the event rather than being decoded.
        entities.map { entity ->
            Event(
                name = entity.name,
                payload = entity.payload?.let { json.decodeFromString<JsonObject>(it) },
                issuedAt = entity.issuedAt,
                metadata = entity.metadata?.let {
                    json.decodeFromString(metadataSerializer, it)
                },
                platform = entity.platform?.let { json.decodeFromString<Platform?>(it) }
            )
        }
    }

    override fun save(events: List<Event>) {
        // An empty list returns before blocking or touching the database.
        if (events.isEmpty()) return

        runBlocking {
            // One timestamp for the whole batch gives every row of a save the same savedAt.
            val timestamp = System.currentTimeMillis()
            val entities = events.map { event ->
                EventEntity(
                    name = event.name,
                    payload = event.payload?.let { json.encodeToString(it) },
                    issuedAt = event.issuedAt,
                    metadata = event.metadata?.let { json.encodeToString(metadataSerializer, it) },
                    platform = event.platform?.let { json.encodeToString(it) },
                    savedAt = timestamp
                )
            }
            database.eventDao().insertEvents(entities)
        }
    }
}
