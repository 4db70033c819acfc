/*
 * Offers static helpers that take a SupportSQLiteDatabase. The two transaction-start helpers
 * forward directly to the database.
 */
package app.sqlite

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteCompat {
    /**
     * No end call is offered here, so callers must end the transaction on the database itself.
     */
    fun beginTransaction(database: SupportSQLiteDatabase) {
        database.beginTransaction()
    }

    fun beginTransactionWithListener(
        database: SupportSQLiteDatabase,
        transactionListener: SQLiteTransactionListener
    ) {
        database.beginTransactionWithListener(transactionListener)
    }

    fun execSQL(database: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }

    fun isDbLockedByCurrentThread(database: SupportSQLiteDatabase): Boolean {
        return false
    }
}
