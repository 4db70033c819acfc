/*
 * Holds a preview lambda that draws the add-shortcut sheet in a ColumnScope with a fixed sample
 * title, an enabled button and no-op callbacks.
 */
package app.addshortcut

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.button.ButtonState

private object AddShortcutSingletons {
    internal val previewLambda: (@Composable ColumnScope.() -> Unit) = {
        AddShortcutBottomSheet(
            shortcutTitle = "از خانه به محل کار",
            onShortcutTitleChange = {},
            addShortcutButtonState = ButtonState.Enabled,
            onAddButtonClicked = {},
            onDismissClick = {},
            modifier = Modifier
        )
    }
}
