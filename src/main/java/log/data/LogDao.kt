/*
 * Room access for stored log entries. It inserts entries, deletes them, reads them in pages oldest
 * first, and counts them either once or as a Flow.
 */
package log.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.log.entity.LogEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LogDao {
    @Insert
    fun add(logEntity: LogEntity)

    @Delete
    fun removeAll(entries: List<LogEntity>)

    /**
     * Entries are ordered by time, ascending. For example, offset 1000 with the default count
     * returns the 1001st to 2000th entries.
     */
    @Query("SELECT * FROM LogEntity ORDER BY time ASC LIMIT :itemCount OFFSET :offset")
    fun getAll(itemCount: Int = 1000, offset: Int): List<LogEntity>

    @Query("SELECT COUNT(*) FROM LogEntity")
    fun getLogCount(): Int

    @Query("SELECT COUNT(*) FROM LogEntity")
    fun getLogCountFlow(): Flow<Int>
}
