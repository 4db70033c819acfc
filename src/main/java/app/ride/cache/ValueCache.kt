package app.ride.cache

import io.reactivex.Maybe

/**
 * Holds one value in memory for the running process. get() completes empty while nothing is
 * saved or after clear().
 */
open class ValueCache<T : Any> {
    @Volatile
    private var value: T? = null

    fun save(value: T) {
        this.value = value
    }

    fun get(): Maybe<T> = Maybe.fromCallable { value }

    fun clear() {
        value = null
    }
}
