/*
 * Runs ShortcutWidgetDao's queries directly against the Room database. getAll turns every row into
 * an entity, and both deletes go through execute, which prepares the SQL, binds an optional id and
 * steps once. Every statement is closed in a finally block, so it is released even when reading or
 * stepping throws.
 */
package q1

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity

/** ShortcutWidgetDao over the ShortcutWidgetEntity table that AppDataBase_Impl creates. */
class ShortcutWidgetDaoImpl(private val __db: RoomDatabase) : ShortcutWidgetDao {

    override fun getAll(): List<ShortcutWidgetEntity> =
        performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM ShortcutWidgetEntity")
            try {
                // Indexes are looked up by column name, so the column order of SELECT * does not
                // matter; a missing column throws.
                val _id = getColumnIndexOrThrow(_stmt, "id")
                val _smartLocationId = getColumnIndexOrThrow(_stmt, "smartLocationId")
                val _latitude = getColumnIndexOrThrow(_stmt, "latitude")
                val _longitude = getColumnIndexOrThrow(_stmt, "longitude")
                val _title = getColumnIndexOrThrow(_stmt, "title")
                val _iconId = getColumnIndexOrThrow(_stmt, "iconId")
                val _result: MutableList<ShortcutWidgetEntity> = mutableListOf()
                // Each step moves to the next row and returns false after the last one, so an
                // empty table gives an empty list.
                while (_stmt.step()) {
                    // INTEGER columns are read as Long and narrowed with toInt; title, the only
                    // nullable column, is checked with isNull first.
                    _result.add(ShortcutWidgetEntity(
                        _stmt.getLong(_id).toInt(),
                        _stmt.getLong(_smartLocationId).toInt(),
                        _stmt.getDouble(_latitude),
                        _stmt.getDouble(_longitude),
                        if (_stmt.isNull(_title)) null else _stmt.getText(_title),
                        _stmt.getLong(_iconId).toInt(),
                    ))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    override fun deleteById(widgetId: Int) = execute("DELETE FROM ShortcutWidgetEntity WHERE id = ?", widgetId)

    override fun deleteWithoutSmartLocation() =
        execute("DELETE FROM ShortcutWidgetEntity WHERE smartLocationId NOT IN (SELECT id FROM SmartLocationEntity)", null)

    private fun execute(sql: String, arg: Int?) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // Only deleteById passes an id, bound to the single ? at index 1;
                // deleteWithoutSmartLocation passes null because its SQL has no placeholder.
                if (arg != null) _stmt.bindLong(1, arg.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
