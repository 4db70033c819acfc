package events.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A simple Room entity that stores an [Event] along with the time it was saved in the database.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val name: String,
    /** Serialized representation of [Event.payload]. */
    val payload: String?,
    val issuedAt: Long,
    /** Serialized representation of [Event.metadata]. */
    val metadata: String?,
    /** Serialized representation of [Event.platform]. */
    val platform: String?,
    val savedAt: Long = System.currentTimeMillis()
)
