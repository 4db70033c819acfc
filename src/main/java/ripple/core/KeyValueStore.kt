/*
 * Guards one string-keyed map with a lock. Each write clears a cached copy, and getAll builds a
 * new copy on the next read.
 */
package ripple.core

internal class KeyValueStore {
    private val lock = Any()
    private val values = mutableMapOf<String, Any>()

    // Snapshot of values, rebuilt lazily after each change
    @Volatile
    private var cachedAll: Map<String, Any>? = null

    fun clear() {
        synchronized(lock) {
            values.clear()
            cachedAll = null
        }
    }

    /**
     * Goes through getAll, so it may build a snapshot.
     */
    fun isEmpty(): Boolean = getAll().isEmpty()

    fun getAll(): Map<String, Any> {
        // Skips the lock when a copy exists; the volatile field lets a copy set by another thread
        // be seen here.
        cachedAll?.let { return it }

        return synchronized(lock) {
            // Checks again under the lock, so readers that wait after a change build one copy
            // between them.
            cachedAll ?: values.toMap().also { cachedAll = it }
        }
    }

    fun set(
        key: String,
        value: Any,
    ) {
        synchronized(lock) {
            values[key] = value
            cachedAll = null
        }
    }
}
