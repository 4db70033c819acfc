/*
 * Wraps two StateFlows as one StateFlow whose values come from applying transform to both sources.
 */
package app.dispatch

import kotlinx.coroutines.flow.StateFlow

fun <T, R, U> StateFlow<T>.combine(
    state: StateFlow<R>,
    transform: (T, R) -> U
): StateFlow<U> {
    return CombineStateFlow(this, state, transform)
}
