/*
 * Loadable state for a failed load, with the error, an optional title and no data.
 */
package map.state

import androidx.compose.runtime.Stable

@Stable
data class Failed<T>(
    val throwble: Throwable,
    val title: String? = null
) : Loadable<T>() {
    override val data: T? get() = null
}
