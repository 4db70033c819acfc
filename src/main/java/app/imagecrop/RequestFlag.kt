package app.imagecrop

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A flag class that represents the ability to request something.
 */
class RequestFlag {
    /**
     * Compose state, so composables that read isRequested() recompose when request() or close()
     * change it.
     */
    private var requested by mutableStateOf(false)

    /**
     * Close the flag.
     */
    fun close() {
        requested = false
    }

    /**
     * Show if is requested
     */
    fun isRequested(): Boolean = requested

    /**
     * Request the flag.
     */
    fun request() {
        requested = true
    }

}
