/*
 * Reads and writes rows of the SQLite table LogEntity through the given RoomDatabase to serve the
 * LogDao interface. The insert and delete adapters are built once in init and reused. The writes
 * (add, removeAll) run through performBlocking as non-read-only transactions. Each read prepares
 * its own statement, binds arguments, steps through the rows and closes the statement in a finally
 * block. getLogCountFlow runs the same count query as getLogCount, but it is tied to LogEntity, so
 * it runs again whenever that table is reported as changed.
 */
package ir.sollafen.core.data.cache.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import log.data.LogDao
import app.log.entity.LogEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DeprecatedCallableAddReplaceWith")
internal class ActionLogDao_Impl(
    __db: RoomDatabase,
) : LogDao {

    private val __db: RoomDatabase

    private val __insertAdapterOfLogEntity: EntityInsertAdapter<LogEntity>

    private val __deleteAdapterOfLogEntity: EntityDeleteOrUpdateAdapter<LogEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfLogEntity = object : EntityInsertAdapter<LogEntity>() {

            // OR ABORT means that inserting an id that already exists breaks the primary key on
            // id, so the statement fails and throws instead of replacing the stored row.
            override fun createQuery(): String = "INSERT OR ABORT INTO `LogEntity` (`id`,`value`,`time`) VALUES (?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: LogEntity) {
                // Bind indexes are 1-based and follow the placeholder order id, value, time.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.value)
                statement.bindLong(3, entity.time)
            }
        }
        this.__deleteAdapterOfLogEntity = object : EntityDeleteOrUpdateAdapter<LogEntity>() {

            // Rows are matched on id alone, so the value and time of the passed entity play no
            // part in the delete.
            override fun createQuery(): String = "DELETE FROM `LogEntity` WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: LogEntity) {
                statement.bindText(1, entity.id)
            }
        }
    }

    override fun add(log: LogEntity) {
        val _action: (SQLiteConnection) -> Unit = { _connection ->
            __insertAdapterOfLogEntity.insert(_connection, log)
        }
        // The arguments are: not read-only, and run in a transaction, so a failed insert rolls
        // back and the exception reaches the caller.
        performBlocking(__db, false, true, _action)
    }

    /**
     * Returns one page of rows, oldest time first. For example, limit 50 with offset 100 yields
     * the 101st to 150th rows. In SQLite a negative limit means no upper bound.
     */
    override fun getAll(limit: Int, offset: Int): List<LogEntity> {
        val _sql: String = "SELECT * FROM LogEntity ORDER BY time ASC LIMIT ? OFFSET ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, offset.toLong())
                // Column positions are looked up by name because the query uses SELECT *. The
                // lookup throws if the table lacks one of these columns.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _result: MutableList<LogEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LogEntity
                    val _tmpId: String
                    // getText is read straight into a non-null String, which relies on the NOT
                    // NULL constraints in the table schema.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(_columnIndexOfTime)
                    _item = LogEntity(_tmpId,_tmpValue,_tmpTime)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    override fun getLogCount(): Int {
        val _sql: String = "SELECT COUNT(*) FROM LogEntity"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                // COUNT(*) always returns exactly one row, so the else branch is only a fallback
                // that gives 0.
                if (_stmt.step()) {
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    // A count above Int.MAX_VALUE would not fit, since toInt keeps only the low 32
                    // bits.
                    _result = _tmp.toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getLogCountFlow(): Flow<Int> {
          val TABLE_NAME = "LogEntity"
          val _sql: String = "SELECT COUNT(*) FROM LogEntity"
          // The false argument means the query does not run in a transaction. The table array must
          // name LogEntity, or inserts and deletes would not trigger a new emission.
          return createFlow(__db, false, arrayOf(TABLE_NAME)) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    _result = _tmp.toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun removeAll(logs: List<LogEntity>) {
        val _action: (SQLiteConnection) -> Unit = { _connection ->
            __deleteAdapterOfLogEntity.handleMultiple(_connection, logs)
        }
        performBlocking(__db, false, true, _action)
    }

    public companion object {
        /**
         * The empty list says this DAO needs no type converters. The database reads it in
         * getRequiredTypeConverterClasses.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
