/*
 * Reports the size of the database file, in kilobytes, as a double.
 */
package app.database;

public interface DatabaseSizeProvider {
    double getDataBaseFileSizeByKiloBytes();
}
