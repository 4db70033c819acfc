/*
 * Wraps a StateFlow so collectors receive only the values that pass the predicate transform.
 */
package app.dispatch

import kotlinx.coroutines.flow.StateFlow

fun <T> StateFlow<T>.filter(transform: (T) -> Boolean): StateFlow<T> {
    return FilteredStateFlow(this, transform)
}
