/*
 * Failure UiState holding the error and an optional title; its data is always null.
 */
package app.text3

import androidx.compose.runtime.Stable

@Stable
data class Failed<out T>(
    val throwble: Throwable,
    val title: String? = null
) : UiState<T>() {
    override val data: T?
        get() = null
}
