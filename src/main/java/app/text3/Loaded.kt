/*
 * Success UiState whose data is exactly the wrapped value.
 */
package app.text3

import androidx.compose.runtime.Stable

@Stable
data class Loaded<out T>(override val data: T) : UiState<T>()
