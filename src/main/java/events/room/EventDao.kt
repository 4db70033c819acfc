/*
 * Stores, reads and prunes saved events through Room queries on the events table.
 */
package events.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** Room access to the saved events (implemented by EventDao_Impl). */
@Dao
interface EventDao {
    @Insert
    suspend fun insertEvents(events: List<EventEntity>)

    /**
     * Returned oldest issued first.
     */
    @Query("SELECT * FROM events ORDER BY issuedAt ASC")
    suspend fun getAllEvents(): List<EventEntity>

    @Query("DELETE FROM events")
    suspend fun deleteAllEvents()

    /**
     * The comparison is strict, so rows saved exactly at savedBefore are kept.
     */
    @Query("DELETE FROM events WHERE savedAt < :savedBefore")
    suspend fun deleteExpiredEvents(savedBefore: Long)

    @Query("SELECT COUNT(*) FROM events")
    suspend fun getEventCount(): Int
}
