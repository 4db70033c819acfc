package app.ride.cache

import io.reactivex.Maybe

/**
 * Holds one value in memory for the running process. get() gives the default value while nothing
 * is saved or after clear().
 */
open class ValueCache<T : Any> {
    @Volatile
    private var value: T? = null

    fun save(value: T) {
        this.value = value
    }

    /** What get() gives while nothing is saved; null (the default) makes it complete empty. */
    open var defaultValue: T? = null

    fun get(): Maybe<T> = Maybe.fromCallable { value ?: defaultValue }

    fun clear() {
        value = null
    }
}
