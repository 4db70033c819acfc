/*
 * Checks that the add-shortcut button follows the title: enabled while the title is non-empty,
 * disabled otherwise.
 */
package app.addshortcut

import app.dispatch.coroutineDispatcherProvider
import designsystem.button.ButtonState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddShortcutViewModelTest {

    @Test
    fun shortcutCanBeAddedOnlyWhileItHasATitle() {
        val viewModel = AddShortcutViewModel(coroutineDispatcherProvider())
        // A new view model has no title yet, so its button starts disabled.
        assertEquals(ButtonState.Disabled, viewModel.currentState.addShortcutButtonState)

        viewModel.onShortcutTitleChange("Mom's house")
        assertEquals(AddShortcutViewModel.State("Mom's house", ButtonState.Enabled), viewModel.currentState)

        // Clearing the title disables the button again.
        viewModel.onShortcutTitleChange("")
        assertEquals(AddShortcutViewModel.State("", ButtonState.Disabled), viewModel.currentState)
    }
}
