/*
 * Collector that, for each emitted signal, moves focus to the given requester and then shows the
 * software keyboard when a controller exists.
 */
package searchbar

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RequestFocusCollector(
    private val scope: CoroutineScope,
    private val controller: SoftwareKeyboardController?,
    private val requester: FocusRequester
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // requestFocus throws if the requester is not attached, so the error is caught and the
        // keyboard is still shown.
        runCatching { requester.requestFocus() }
        controller?.show()
    }
}
