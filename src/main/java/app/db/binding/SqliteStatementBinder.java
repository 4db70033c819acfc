/*
 * Static helpers that write Java primitives into a SQLite statement's parameters and read them
 * back from result columns. Each type is mapped onto SQLite's long or double storage.
 */
package app.db.binding;

import androidx.annotation.IntRange;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SqliteStatementBinder {
    /**
     * Names are collected in column order, so position i in the list matches result column i. A
     * statement with no columns gives an empty list.
     */
    public static List getColumnNames(SQLiteStatement statement) {
        int count = statement.getColumnCount();
        List columnNames = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            columnNames.add(statement.getColumnName(i));
        }
        return columnNames;
    }

    // Booleans are stored as the integers 1 and 0.
    public static void bindBoolean(SQLiteStatement statement, @IntRange(from = 1) int index, boolean value) {
        statement.bindLong(index, value ? 1 : 0);
    }

    public static void bindInt(SQLiteStatement statement, @IntRange(from = 1) int index, int value) {
        statement.bindLong(index, value);
    }

    public static void bindFloat(SQLiteStatement statement, @IntRange(from = 1) int index, float value) {
        statement.bindDouble(index, (double) value);
    }

    /**
     * Reads take zero-based column indexes, while the bind methods above take one-based parameter
     * indexes. Any nonzero stored value reads back as true.
     */
    public static boolean getBoolean(SQLiteStatement statement, @IntRange(from = 0) int index) {
        return statement.getLong(index) != 0;
    }

    public static int getInt(SQLiteStatement statement, @IntRange(from = 0) int index) {
        // The narrowing cast keeps only the low 32 bits of the stored long.
        return (int) statement.getLong(index);
    }

    public static float getFloat(SQLiteStatement statement, @IntRange(from = 0) int index) {
        return (float) statement.getDouble(index);
    }
}
