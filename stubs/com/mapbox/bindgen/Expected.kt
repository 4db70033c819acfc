/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.bindgen

/** Either an error or a value, as the map SDK returns from its calls. */
class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isError: Boolean get() = error != null

    val isValue: Boolean get() = error == null

    fun onError(action: (E) -> Unit): Expected<E, V> = apply { error?.let(action) }

    fun onValue(action: (V) -> Unit): Expected<E, V> = apply { value?.let(action) }

    /** Runs [onError] on the error or [onValue] on the value and returns what it returns. */
    @Suppress("UNCHECKED_CAST")
    fun <R> fold(onError: (E) -> R, onValue: (V) -> R): R =
        if (error != null) onError(error) else onValue(value as V)

    companion object {
        @JvmStatic
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)

        @JvmStatic
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}
