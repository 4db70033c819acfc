/*
 * Connects signal flows to focus handling: each composable reads focus objects from composition
 * locals, then inside LaunchOnce collects the supplied flow with a collector that clears or
 * requests focus.
 */
package searchbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.flow.SharedFlow
import compose.extension.LaunchOnce

@Composable
fun HandleClearKeyboardFocus(shouldClearKeyboardFocus: () -> SharedFlow<Unit>) {
    // Read here during composition, because composition locals cannot be read inside the launched
    // coroutine.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    LaunchOnce {
        // Collecting a SharedFlow never completes normally, so this runs until the coroutine is
        // cancelled.
        shouldClearKeyboardFocus().collect(ClearFocusCollector(this, keyboardController, focusManager))
    }
}

@Composable
fun HandleKeyboardFocus(
    focusRequester: FocusRequester,
    shouldKeyboardFocus: () -> SharedFlow<Unit>
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchOnce {
        shouldKeyboardFocus().collect(RequestFocusCollector(this, keyboardController, focusRequester))
    }
}
