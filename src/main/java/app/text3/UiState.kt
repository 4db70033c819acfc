/*
 * Sealed base for screen states; subtypes expose data, which may be null.
 */
package app.text3

import androidx.compose.runtime.Stable

@Stable
sealed class UiState<out T> {
    abstract val data: T?
}
