/*
 * Exposes one query: a database file's size in kilobytes, as a double.
 */
package app.cache.actionlog;

public interface DatabaseSize {
    double getDataBaseFileSizeByKiloBytes();
}
