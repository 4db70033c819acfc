/*
 * Reads values by key from a private SQLite database. getStringValue and getIntValue reach
 * getValueFromDb through getValue or getLongValue, all under the instance lock. getValueFromDb
 * checks that the table exists, reads the row's value and yields null on any failure, and the
 * public methods then substitute the caller's default. A SQLite error during a query deletes the
 * database file.
 */
package ir.dorravo.utils

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import ir.dorravo.internal.log.Mlog

internal class DBUtils(context: Context) : SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "ir.dorravo.sdk"
        private const val STORE_TABLE_NAME = "store"
        private const val LONG_STORE_TABLE_NAME = "long_store"
        private const val DATABASE_VERSION = 2
        private const val KEY_FIELD = "key"
        private const val VALUE_FIELD = "value"

        /**
         * The key column is the primary key, so each key has at most one row.
         */
        private const val CREATE_STORE_TABLE = "CREATE TABLE IF NOT EXISTS $STORE_TABLE_NAME ( $KEY_FIELD TEXT PRIMARY KEY NOT NULL, $VALUE_FIELD TEXT);"
    }

    private val file = context.applicationContext.getDatabasePath(DATABASE_NAME)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_STORE_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when {
            oldVersion > newVersion -> {
                // Database downgrade is not supported, resetting the database
                Mlog.error("Utils", "Database onUpgrade called with invalid oldVersion and newVersion")
                resetDatabase(db)
            }
            newVersion <= 1 -> {
            }
            else -> {
                // Upgrading to version 2 drops and recreates the store table, so strings stored
                // under version 1 are lost.
                resetDatabase(db)
            }
        }
    }

    @Synchronized
    private fun getValue(key: String): String? {
        return getValueFromTable(STORE_TABLE_NAME, key) as String?
    }

    @Synchronized
    private fun getLongValue(key: String): Long? {
        return getValueFromTable(LONG_STORE_TABLE_NAME, key) as Long?
    }

    private fun resetDatabase(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS $STORE_TABLE_NAME")
        onCreate(db)
    }

    private fun delete() {
        try {
            file.delete()
        } catch (ex: SecurityException) {
            Mlog.error("Utils", "Database delete failed")
        }
    }

    /**
     * Falls back to defaultValue when the read returns null or throws, for example when the key is
     * missing. toInt keeps only the low 32 bits of the stored Long.
     */
    fun getIntValue(key: String, defaultValue: Int): Int {
        return try {
            getLongValue(key)?.toInt()
        } catch (e: RuntimeException) {
            null
        } ?: defaultValue
    }

    fun getStringValue(key: String, defaultValue: String?): String? {
        return try {
            getValue(key)
        } catch (e: RuntimeException) {
            null
        } ?: defaultValue
    }

    /**
     * JVM monitors are reentrant, so the nested synchronized calls on this same instance do not
     * deadlock.
     */
    @Synchronized
    private fun getValueFromTable(table: String, key: String): Any? {
        return getValueFromDb(table, key)
    }

    private fun tableExist(db: SQLiteDatabase, tableName: String): Boolean {
        // The table name is put straight into the SQL text; it only receives this class's own
        // table-name constants.
        val cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '$tableName'", null)
        cursor?.let {
            if (it.count > 0) {
                it.close()
                return true
            }
            it.close()
        }
        return false
    }

    @Synchronized
    private fun getValueFromDb(table: String, key: String): Any? {
        var value: Any? = null
        try {
            val db = readableDatabase
            // onCreate creates only the store table, so a read from long_store stops here and
            // returns null.
            if (!tableExist(db, table)) {
                return null
            }
            var cursor: Cursor? = null
            try {
                cursor = db.query(table, arrayOf(KEY_FIELD, VALUE_FIELD), "key = ?", arrayOf(key), null, null, null, null)
                if (cursor.moveToFirst()) {
                    // Column 1 is the value column of the projection. Only the store table is read
                    // as text; any other table is read as a long.
                    value = when (table) {
                        STORE_TABLE_NAME -> cursor.getString(1)
                        else -> cursor.getLong(1)
                    }
                }

            } catch (ex: Exception) {
                Mlog.error("Utils", "getValue from $table failed")
                // Only SQLite errors delete the database file; other exceptions are just logged,
                // and value stays null.
                if (ex is SQLiteException) {
                    delete()
                }
            } finally {
                cursor?.let {
                    if (!it.isClosed) {
                        it.close()
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures while opening or reading the database are ignored
        }
        return value
    }

}
