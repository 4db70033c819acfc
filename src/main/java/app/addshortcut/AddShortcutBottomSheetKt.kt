/*
 * Shows a bottom sheet for naming and adding a shortcut, with a header that has a dismiss action,
 * a single-line title field and a full-width primary add button stacked top to bottom. The caller
 * owns all state: it holds the title text, receives every edit through onShortcutTitleChange, and
 * decides the button state. Both the button tap and the keyboard Send key lead to
 * onAddButtonClicked, but Send first checks that the button state is Enabled. The sheet has no
 * state of its own, so it redraws only from the values the caller passes in.
 */
package app.addshortcut

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.designsystem.extension.requestFocus
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.components.textfield.GalrotixTextField
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import taxi.tap30.passenger.feature.ridehistory.R

@Composable
public fun AddShortcutBottomSheet(
    shortcutTitle: String,
    onShortcutTitleChange: (String) -> Unit,
    addShortcutButtonState: ButtonState,
    onAddButtonClicked: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // imePadding pads the bottom by the soft keyboard's height, so the field and button stay
    // visible above the keyboard while the user types.
    Column(
        modifier = modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header(onDismissClick)
        // The lambda passed here checks the button state each time Send is pressed. For example,
        // with ButtonState.Enabled, Send calls onAddButtonClicked; with any other state, Send does
        // nothing. The button below gets the callback without this check, along with the state.
        ShortcutTitleTextField(
            shortcutTitle = shortcutTitle,
            onShortcutTitleChange = onShortcutTitleChange,
            onAddButtonClicked = {
                if (addShortcutButtonState == ButtonState.Enabled) onAddButtonClicked()
            }
        )
        // addShortcutButtonState affects this button and also gates the keyboard Send action.
        AddShortcutButton(
            addShortcutButtonState = addShortcutButtonState,
            onAddButtonClicked = onAddButtonClicked
        )
    }
}

/**
 * Puts one pill-shaped primary button in the design-system action bar. The click goes straight to
 * the callback, and the state is passed to GalrotixButton as it is.
 */
@Composable
private fun AddShortcutButton(
    addShortcutButtonState: ButtonState,
    onAddButtonClicked: () -> Unit
) {
    GalrotixActionBar(
        galrotixActionBarConfig = ActionBarConfig.SingleAction(
            false,
            null,
            action = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.add_shortcut_button_title)
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onAddButtonClicked() },
                    state = addShortcutButtonState
                )
            }
        )
    )
}

/**
 * Shows the localized add-shortcut title and passes the header's dismiss button press to
 * onDismissClick.
 */
@Composable
private fun Header(onDismissClick: () -> Unit) {
    GalrotixSheetHeader(
        config = GalrotixSheetHeaderConfig(
            title = stringResource(id = R.string.add_shortcut_header),
            false
        ),
        onDismissButtonClicked = onDismissClick
    )
}

/**
 * This is declared on ColumnScope, so it can only be called from inside a Column's content, such
 * as the sheet's Column above.
 */
@Composable
private fun ColumnScope.ShortcutTitleTextField(
    shortcutTitle: String,
    onShortcutTitleChange: (String) -> Unit,
    onAddButtonClicked: () -> Unit,
) {
    // Autocorrect is off and the keyboard's action key is Send. The onSend handler calls the
    // lambda it was given, which in this file is the state-checked lambda built in
    // AddShortcutBottomSheet.
    GalrotixTextField(
        value = shortcutTitle,
        onValueChange = onShortcutTitleChange,
        label = stringResource(id = R.string.shorcut_title_text_field_label),
        placeholder = stringResource(id = R.string.shortcut_text_field_hint),
        singleLine = true,
        textAlign = TextAlign.Start,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            autoCorrectEnabled = false,
            imeAction = ImeAction.Send,
        ),
        keyboardActions = KeyboardActions(
            onSend = { onAddButtonClicked() }
        ),
        modifier = Modifier.requestFocus()
    )
}

/**
 * Shows the sheet with an empty title, the Enabled state and callbacks that do nothing, wrapped in
 * PassengerPreviewTheme.
 */
@Preview
@Composable
fun AddShortcutBottomSheetPreview() {
    PassengerPreviewTheme {
        AddShortcutBottomSheet(
            shortcutTitle = "",
            onShortcutTitleChange = {},
            addShortcutButtonState = ButtonState.Enabled,
            onAddButtonClicked = {},
            onDismissClick = {},
        )
    }
}
