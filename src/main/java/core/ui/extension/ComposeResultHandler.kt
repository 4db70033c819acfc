/*
 * Hands a Bundle result stored in a SavedStateHandle to a callback, then removes it so it is
 * delivered once.
 */
package core.ui.extension

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

class ComposeResultHandler(private val savedStateHandle: SavedStateHandle) {
    fun handleComposeResult(key: String, action: (ResultBundle) -> Unit) {
        if (savedStateHandle.contains(key)) {
            savedStateHandle.get<Bundle>(key)?.let { data -> action(ResultBundle(data)) }
            // The key is removed even when the stored value is null, so the action never runs for
            // it again.
            savedStateHandle.remove<Bundle>(key)
        }
    }
}
