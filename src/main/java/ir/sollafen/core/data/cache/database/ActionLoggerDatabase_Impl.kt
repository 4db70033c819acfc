/*
 * Supplies the concrete ActionLoggerDatabase: schema version 1 with the single table LogEntity,
 * plus the hooks the Room runtime calls when it opens, validates, tracks and clears the database.
 * When the database is created, the open delegate makes the tables and records the identity hash
 * in room_master_table. On every open it starts the invalidation tracker, which the DAO's count
 * flow depends on. Schema validation compares the expected LogEntity layout with the table found
 * on disk and fails the open on any mismatch. The single DAO is created on first request and
 * shared after that. No auto-migrations, specs or type converters are registered.
 */
package ir.sollafen.core.data.cache.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import log.data.LogDao
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DeprecatedCallableAddReplaceWith")
internal class ActionLoggerDatabase_Impl : ActionLoggerDatabase() {

    /**
     * The default lazy is synchronized, so concurrent first calls still share one DAO instance.
     */
    private val _logDao: Lazy<LogDao> = lazy { `createActionLogDao`() }

    override fun getActionLogDao(): `LogDao` = _logDao.value

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The version is 1. The first hash must match the string written into room_master_table in
        // createAllTables.
        val openDelegate = object : RoomOpenDelegate(1, "5b8053a3d35f0941d2a096117b8eeabf",
                "0f28fe2c4f077a3a8fea794bb74cbe5e") {
            override fun createAllTables(connection: SQLiteConnection) {
                // All three columns are NOT NULL, and id is the primary key. The DAO's non-null
                // reads and the failing insert on a repeated id rest on these constraints.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `LogEntity` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id 42 together with OR REPLACE keeps exactly one row in
                // room_master_table.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b8053a3d35f0941d2a096117b8eeabf')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only LogEntity is dropped here. room_master_table is left in place.
                connection.execSQL("DROP TABLE IF EXISTS `LogEntity`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Without this call, table changes would not be tracked and getLogCountFlow would
                // not emit again.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsLogEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The arguments are: name, type, notNull, primary-key position (1 for id, 0 for
                // columns outside the key) and default value (none).
                _columnsLogEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLogEntity.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLogEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLogEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesLogEntity: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoLogEntity: TableInfo = TableInfo("LogEntity", _columnsLogEntity, _foreignKeysLogEntity, _indicesLogEntity)
                val _existingLogEntity: TableInfo = read(connection, "LogEntity")
                // Any difference, such as a changed type, nullability, key or an extra column,
                // makes validation fail. The message lists both layouts.
                if (!_infoLogEntity.equals(_existingLogEntity)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |LogEntity(ir.sollafen.core.data.cache.database.entity.LogEntity).
                            | Expected:
                            |""".trimMargin() + _infoLogEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingLogEntity)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // LogEntity is the only tracked table. It has no shadow or view tables, and flows can only
        // observe table names listed here.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "LogEntity")
    }

    override fun clearAllTables() {
        // The false argument says the schema has no foreign keys. Every row of LogEntity is
        // deleted.
        super.performClear(false, "LogEntity")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The LogDao key maps to the DAO's empty converter list.
        _typeConvertersMap.put(`LogDao`::class, ActionLogDao_Impl.`getRequiredConverters`())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        // The set is empty, so there are no auto-migration specs to provide.
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // The list is empty, so no automatic migrations are registered.
        return _autoMigrations
    }

    /**
     * The database passes itself in, so the DAO runs its queries on this instance.
     */
    private fun `createActionLogDao`(): `ActionLogDao_Impl` = ActionLogDao_Impl(this as RoomDatabase)
}
