/*
 * Implements EventDao on a RoomDatabase with SQLite statements, running every method's work inside
 * performSuspending, which supplies a connection. Reads pass the read-only flag, and writes pass
 * the transaction flag. Inserts go through a private insert adapter that binds each EventEntity
 * field to a positional parameter; reads step a SELECT and rebuild entities column by column. Each
 * method prepares its own statement and closes it in a finally block. Apart from the database, the
 * only thing calls share is the insert adapter.
 */
package cab.sollafen.ripple.android.adapters.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import events.room.EventDao
import events.room.EventEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class EventDao_Impl(
    private val db: RoomDatabase,
) : EventDao {
    /**
     * Created once per DAO and reused by every insertEvents call; its SQL comes from createQuery
     * below.
     */
    private val insertAdapter: EntityInsertAdapter<EventEntity> = EventEntity_InsertAdapter()

    /**
     * Runs inside one writing transaction so the whole list goes in together; with INSERT OR
     * ABORT, a row whose id already exists makes the insert throw.
     */
    override suspend fun insertEvents(events: List<EventEntity>): Unit =
        performSuspending(db, false, true) { connection ->
            insertAdapter.insert(connection, events)
        }

    /**
     * Returns every row ordered oldest first by issuedAt; an empty table gives an empty list.
     */
    override suspend fun getAllEvents(): List<EventEntity> {
        val _sql: String = "SELECT * FROM events ORDER BY issuedAt ASC"
        return performSuspending(db, true, false) { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                // Column positions are looked up by name once, before the loop, so the column
                // order of SELECT * does not matter; a missing column throws here.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
                val _columnIndexOfIssuedAt: Int = getColumnIndexOrThrow(_stmt, "issuedAt")
                val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
                val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
                val _columnIndexOfSavedAt: Int = getColumnIndexOrThrow(_stmt, "savedAt")
                val _result: MutableList<EventEntity> = mutableListOf()
                // step returns false after the last row, which ends the loop.
                while (_stmt.step()) {
                    val _item: EventEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpPayload: String?
                    if (_stmt.isNull(_columnIndexOfPayload)) {
                        _tmpPayload = null
                    } else {
                        _tmpPayload = _stmt.getText(_columnIndexOfPayload)
                    }
                    val _tmpIssuedAt: Long
                    _tmpIssuedAt = _stmt.getLong(_columnIndexOfIssuedAt)
                    val _tmpMetadata: String?
                    if (_stmt.isNull(_columnIndexOfMetadata)) {
                        _tmpMetadata = null
                    } else {
                        _tmpMetadata = _stmt.getText(_columnIndexOfMetadata)
                    }
                    val _tmpPlatform: String?
                    if (_stmt.isNull(_columnIndexOfPlatform)) {
                        _tmpPlatform = null
                    } else {
                        _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
                    }
                    val _tmpSavedAt: Long
                    _tmpSavedAt = _stmt.getLong(_columnIndexOfSavedAt)
                    _item =
                        EventEntity(
                            id = _tmpId,
                            name = _tmpName,
                            payload = _tmpPayload,
                            issuedAt = _tmpIssuedAt,
                            metadata = _tmpMetadata,
                            platform = _tmpPlatform,
                            savedAt = _tmpSavedAt,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteAllEvents() {
        val _sql: String = "DELETE FROM events"
        return performSuspending(db, false, true) { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                // A single step executes the DELETE; it yields no rows, so the result is ignored.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteExpiredEvents(savedBefore: Long) {
        // The comparison is strict, so a row whose savedAt equals savedBefore is kept. For
        // example, savedBefore 1000 deletes savedAt 999 but keeps savedAt 1000.
        val _sql: String = "DELETE FROM events WHERE savedAt < ?"
        return performSuspending(db, false, true) { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                // SQLite parameter indexes start at 1.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, savedBefore)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getEventCount(): Int {
        val _sql: String = "SELECT COUNT(*) FROM events"
        return performSuspending(db, true, false) { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                val _result: Int
                // COUNT(*) returns one row even on an empty table, so the step normally succeeds;
                // the else branch gives 0 if it does not.
                if (_stmt.step()) {
                    val _tmp: Int
                    // The count is read as a Long and narrowed to Int.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    private class EventEntity_InsertAdapter : EntityInsertAdapter<EventEntity>() {
        /**
         * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id;
         * any other id is inserted as given.
         */
        protected override fun createQuery(): String = "INSERT OR ABORT INTO `events` (`id`,`name`,`payload`,`issuedAt`,`metadata`,`platform`," + "`savedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: EventEntity,
        ) {
            // Parameter indexes 1 to 7 follow the column list in createQuery, so both must change
            // together.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            val _tmpPayload: String? = entity.payload
            // An absent optional field is bound as NULL rather than as text; the same applies to
            // metadata and platform below.
            if (_tmpPayload == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPayload)
            }
            statement.bindLong(4, entity.issuedAt)
            val _tmpMetadata: String? = entity.metadata
            if (_tmpMetadata == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpMetadata)
            }
            val _tmpPlatform: String? = entity.platform
            if (_tmpPlatform == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpPlatform)
            }
            statement.bindLong(7, entity.savedAt)
        }
    }

    companion object {
        /**
         * The DAO declares no type converters here, because every EventEntity field is read and
         * bound directly as a Long or String.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
