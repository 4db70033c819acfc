/*
 * A tracked event built for JSON serialization, carrying its name, payload, timestamp, metadata
 * and platform.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Defaults run for each new instance, so an omitted anonymousId or eventId triggers a fresh
 * UuidGenerator call for every event.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Event")
data class Event(
    val name: String,
    val payload: JsonObject?,
    val issuedAt: Long,
    val metadata: Map<String, @Serializable(with = AnySerializer::class) Any>?,
    val platform: Platform?,
    val sdk: SdkInfo = SdkInfo(
        name = "ripple-kotlin",
        version = "unknown"
    ),
    val anonymousId: String = UuidGenerator.generate(),
    val eventId: String = UuidGenerator.generate(),
    val schemaVersion: String? = null,
    val userId: String? = null,
)
