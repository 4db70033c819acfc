/*
 * Collector that, for each emitted signal, clears the current focus and then hides the software
 * keyboard when a controller exists.
 */
package searchbar

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ClearFocusCollector(
    private val scope: CoroutineScope,
    private val controller: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A failure in clearFocus is caught, so the keyboard is still hidden.
        runCatching { focusManager.clearFocus() }
        controller?.hide()
    }
}
