/*
 * Supplies the concrete RippleDatabase by handing out one lazily built EventDao_Impl and an open
 * delegate that creates, drops and validates the single events table. When creating the tables,
 * the delegate also writes an identity hash into room_master_table. onOpen starts the invalidation
 * tracker, which watches only events. No auto-migrations or type converters are registered.
 */
package cab.sollafen.ripple.android.adapters.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import events.room.EventDao
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RippleDatabase_Impl : RippleDatabase() {
    /**
     * Lazy, so the DAO is built on the first eventDao() call and that same instance is returned
     * afterwards.
     */
    private val eventDaoLazy: Lazy<EventDao> = lazy { EventDao_Impl(this) }

    override fun clearAllTables() {
        // false is the foreign-key flag, which matches that the events table declares no foreign
        // keys.
        super.performClear(false, "events")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Only events is tracked. The empty maps mean there are no shadow tables or views to follow.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "events")

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first hash passed here is the same string createAllTables writes to
        // room_master_table, so the two must change together.
        val _openDelegate = object : RoomOpenDelegate(3, "8032cdbe310612b8e5efe149e837b0c7", "6fd0c21c09da7cf1b252e8a7cc498671") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Column types and nullability here must agree with onValidateSchema below and
                // with the parameter order in the DAO's insert adapter.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `payload` TEXT, `issuedAt` INTEGER NOT NULL, `metadata` TEXT, `platform` TEXT, `savedAt` INTEGER NOT NULL)"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8032cdbe310612b8e5efe149e837b0c7')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `events`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Starts invalidation tracking on each open, so writes to events reach observers.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Runs before any migration step.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val columnsEvents = LinkedHashMap<String, TableInfo.Column>()
                // Each Column gives the name, type, not-null flag, primary-key position, default
                // and creation source; only id has primary-key position 1.
                columnsEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                columnsEvents.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                columnsEvents.put("payload", TableInfo.Column("payload", "TEXT", false, 0, null, 1))
                columnsEvents.put("issuedAt", TableInfo.Column("issuedAt", "INTEGER", true, 0, null, 1))
                columnsEvents.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null, 1))
                columnsEvents.put("platform", TableInfo.Column("platform", "TEXT", false, 0, null, 1))
                columnsEvents.put("savedAt", TableInfo.Column("savedAt", "INTEGER", true, 0, null, 1))
                val foreignKeysEvents = LinkedHashSet<TableInfo.ForeignKey>()
                val indicesEvents = LinkedHashSet<TableInfo.Index>()
                val infoEvents = TableInfo("events", columnsEvents, foreignKeysEvents, indicesEvents)
                // The live table is read back and compared as a whole, so any difference in
                // columns, keys or indices fails validation and reports both descriptions.
                val existingEvents = TableInfo.read(connection, "events")
                if (!infoEvents.equals(existingEvents)) {
                    return ValidationResult(false, "events(cab.sollafen.ripple.android.adapters.room.EventEntity).\n Expected:\n$infoEvents\n Found:\n$existingEvents")
                }
                return ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    override fun eventDao(): EventDao = eventDaoLazy.value

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map.put(EventDao::class, EventDao_Impl.getRequiredConverters())
        return map
    }
}
