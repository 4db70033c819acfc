/*
 * Renders a chat input row of a mode-switch button, a single-line text field and a send button,
 * all driven by values the caller owns. Typing, mode switches and sends go back through callbacks,
 * and the section keeps only a focus requester and a derived send flag. When the caller changes
 * inputMode, an effect focuses the field and opens the keyboard, or clears focus and hides it for
 * the sticker panel. Sending passes the current text to the caller.
 */
package chat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldState
import androidx.compose.ui.platform.testTag
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import chat.input.InputMode
import chat.input.contentDescription
import chat.input.icon
import taxi.tap30.passenger.feature.ride.R

@Composable
fun ChatInputSection(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    inputMode: InputMode?,
    nextInputMode: InputMode,
    onChangeInputModeClick: () -> Unit,
    onSendMessageClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same requester survives recomposition; it is attached to the text field
    // below, which is how the keyboard branch of the effect focuses it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Can be null, in which case the effect only changes focus and shows or hides nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Show or hide the keyboard whenever the input mode changes
    LaunchedEffect(key1 = inputMode) {
        // Keyed on inputMode, so this runs on first composition and again only when the mode
        // changes, not on every keystroke.
        when (inputMode) {
            InputMode.Keyboard -> {
                // Focus is requested before showing the keyboard so typed input goes to this
                // field.
                focusRequester.requestFocus()
                keyboardController?.show()
            }

            InputMode.StickerPanel -> {
                focusManager.clearFocus()
                keyboardController?.hide()
            }

            // With no mode yet, focus and keyboard are left as they are.
            null -> Unit
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // Shows the icon and description of nextInputMode, the mode a tap leads to, not the
        // current one; the tap only calls back, so the caller must update inputMode for the effect
        // to run.
        GalrotixButton(
            type = ButtonType.Naked,
            size = ImageSize.Large,
            onClick = onChangeInputModeClick,
            content = ButtonContent.Circle(
                icon = nextInputMode.icon(),
            ),
            contentDescription = nextInputMode.contentDescription(),
            testTag = "INPUT_MODE_BUTTON",
        )
        HaminSpacer(SpacerSize.Type4)

        // weight(1f) lets the field take all width left between the two buttons.
        GalrotixTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .testTag("TEXT_INPUT"),
            value = value,
            onValueChange = onValueChange,
            placeholder = stringResource(R.string.chat_placeholder),
            singleLine = true,
            shape = GalrotixTheme.shapes.pill,
            state = if (!enabled) TextFieldState.TextFieldError(message = null) else TextFieldState.Enabled,
        )

        // Recomputed when enabled or value changes: enabled with "" gives false, enabled with "hi"
        // gives true; a lone space counts as non-empty.
        val isSendEnabled by remember(enabled, value) { derivedStateOf { enabled && value.isNotEmpty() } }
        HaminSpacer(SpacerSize.Type4)
        GalrotixButton(
            type = ButtonType.Naked,
            size = ImageSize.Large,
            content = ButtonContent.Circle(
                icon = GalrotixTheme.icons.filled.sendChat,
            ),
            contentDescription = stringResource(R.string.send),
            state = if (isSendEnabled) ButtonState.Enabled else ButtonState.Disabled,
            onClick = { onSendMessageClicked(value) },
            testTag = "SEND_BUTTON",
        )
    }
}
