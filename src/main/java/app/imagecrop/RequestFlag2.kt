/*
 * Wraps a Compose-observable boolean that request() sets, close() clears and isRequested reads.
 */
package app.imagecrop

import androidx.compose.runtime.mutableStateOf

class RequestFlag2 {
    private val requestedState = mutableStateOf(false)

    val isRequested: Boolean
        get() = requestedState.value

    fun request() {
        requestedState.value = true
    }

    fun close() {
        requestedState.value = false
    }
}
