/*
 * Wraps a StateFlow so every value, whether read or collected, passes through transform.
 */
package app.dispatch

import kotlinx.coroutines.flow.StateFlow

fun <T, U> StateFlow<T>.map(transform: (T) -> U): StateFlow<U> {
    return MappedStateFlow(this, transform)
}
