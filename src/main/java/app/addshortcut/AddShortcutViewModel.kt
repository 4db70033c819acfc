/*
 * Keeps the shortcut title together with the add button's state, and updates both at once on each
 * title edit.
 */
package app.addshortcut

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import designsystem.button.ButtonState

class AddShortcutViewModel(
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<AddShortcutViewModel.State>(
    initialState = AddShortcutViewModel.State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    fun onShortcutTitleChange(value: String) {
        applyState {
            copy(
                shortcutTitle = value,
                addShortcutButtonState = if (value.isEmpty()) ButtonState.Disabled else ButtonState.Enabled
            )
        }
    }

    data class State(
        val shortcutTitle: String = "",
        val addShortcutButtonState: ButtonState = ButtonState.Disabled
    )
}
