/*
 * Renders a bottom sheet for adding a rider: a header with a dismiss action, a full-name field, a
 * phone-number field with a contacts shortcut, and a save button, stacked top to bottom. Every
 * piece is stateless: text values, error flags and the save button state come in from the caller,
 * and every edit or click goes back out through a callback. The caller must therefore feed each
 * change back as new RiderTextFieldData, or the fields keep showing the old text.
 */
package addrider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.designsystem.extension.requestFocus
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import compose.extension.localizedFormat
import designsystem.button.ButtonContent
import designsystem.button.ImageSize as ButtonSize
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldState
import designsystem.components.textfield.TextFieldTrailing
import designsystem.icons.AppIcon
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Only wires the hoisted state and callbacks into the four child composables; it holds no state of
 * its own.
 */
@Composable
fun AddRiderBottomSheet(
    fullNameTextField: RiderTextFieldData,
    phoneNumberTextField: RiderTextFieldData,
    saveButtonState: ButtonState,
    onSelectFromContactsClick: () -> Unit,
    onFullNameChange: (String) -> Unit,
    onPhoneNumber: (String) -> Unit,
    onSaveClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // imePadding comes before fillMaxWidth and background, so the keyboard inset is applied around
    // the sheet and the surface colour fills only the area left above the keyboard.
    Column(
        modifier =
            modifier
                .imePadding()
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The call order here sets the visual order, because the Column places children top to
        // bottom from the top edge.
        Header(onDismissClick)
        NameTextField(
            fullNameTextField = fullNameTextField,
            onFullNameChange = onFullNameChange,
        )
        // The contacts callback goes only to the phone field, where it becomes the trailing icon's
        // click handler.
        PhoneNumberTextField(
            phoneNumberTextField = phoneNumberTextField,
            onPhoneNumber = onPhoneNumber,
            onSelectFromContactsClick = onSelectFromContactsClick,
        )
        // Enabled, disabled or loading behaviour of the button comes entirely from
        // saveButtonState, so any check of the field errors before saving is the caller's job.
        SaveButton(
            saveButtonState = saveButtonState,
            onSaveClick = onSaveClick,
        )
    }
}

/**
 * Each AddRiderPreviewParameter from TextFieldPreviewProvider is drawn once, so one provider can
 * show several field and button states.
 */
@Composable
fun AddRiderBottomSheetPreview(
    @PreviewParameter(TextFieldPreviewProvider::class) addRiderPreviewParameter: AddRiderPreviewParameter,
) {
    PassengerPreviewTheme {
        // All callbacks are no-ops, so typing or clicks in the preview never change what is shown,
        // and the fixed height keeps the rendered size stable.
        AddRiderBottomSheet(
            fullNameTextField = addRiderPreviewParameter.fullNameTextField,
            phoneNumberTextField = addRiderPreviewParameter.phoneNumberTextField,
            saveButtonState = addRiderPreviewParameter.saveButtonState,
            onSelectFromContactsClick = {},
            onFullNameChange = {},
            onPhoneNumber = {},
            onSaveClick = {},
            onDismissClick = {},
            modifier = Modifier.height(317.dp),
        )
    }
}

@Composable
fun Header(
    onDismissClick: () -> Unit,
) {
    // Dismissal is delegated entirely to the caller; the header does not close the sheet itself.
    GalrotixSheetHeader(
        config =
            GalrotixSheetHeaderConfig(
                title = stringResource(R.string.rfo_add_rider_bottom_sheet_title),
                false,
            ),
        onDismissButtonClicked = onDismissClick,
    )
}

/**
 * Controlled field: typing "A" calls onFullNameChange("A"), and "A" appears only after the caller
 * passes back data whose value is "A".
 */
@Composable
fun NameTextField(
    fullNameTextField: RiderTextFieldData,
    onFullNameChange: (String) -> Unit,
) {
    // Only this field carries the requestFocus modifier; the phone field below does not.
    GalrotixTextField(
        value = fullNameTextField.value,
        onValueChange = onFullNameChange,
        modifier = Modifier.requestFocus(),
        placeholder = stringResource(R.string.full_name),
        caption = stringResource(R.string.rfo_rider_full_name_caption),
        state =
            if (fullNameTextField.hasError) {
                // Any field with hasError true switches to the error state with a fixed
                // invalid-name message; no other reason is shown, and the message is resolved on
                // every recomposition while the error lasts.
                TextFieldState.TextFieldError(
                    message = stringResource(R.string.rfo_error_invalid_rider_name),
                )
            } else {
                TextFieldState.Enabled
            },
        visualTransformation = VisualTransformation.localizedFormat(),
    )
}

/**
 * Works like the name field but adds a phone keyboard and a contacts icon, and it has no caption.
 */
@Composable
fun PhoneNumberTextField(
    phoneNumberTextField: RiderTextFieldData,
    onPhoneNumber: (String) -> Unit,
    onSelectFromContactsClick: () -> Unit,
) {
    GalrotixTextField(
        value = phoneNumberTextField.value,
        onValueChange = onPhoneNumber,
        placeholder = stringResource(R.string.rfo_rider_phone_number_placeholder),
        state =
            if (phoneNumberTextField.hasError) {
                // With hasError true the field shows the invalid-phone message; otherwise it stays
                // Enabled, so this field never shows a disabled state.
                TextFieldState.TextFieldError(
                    message = stringResource(R.string.rfo_invalid_rider_phone_number),
                )
            } else {
                TextFieldState.Enabled
            },
        trailingIcon =
            TextFieldTrailing.Icon(
                icon =
                    AppIcon(
                        galrotixIconItem = GalrotixTheme.icons.filled.circlePerson,
                        tint = GalrotixTheme.colors.content.primary,
                    ),
                contentDescription =
                    stringResource(
                        R.string.rfo_select_phone_number_from_contacts_content_description,
                    ),
                onClick = onSelectFromContactsClick,
            ),
        visualTransformation = VisualTransformation.localizedFormat(),
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Phone,
            ),
    )
}

/**
 * Wraps a single full-width primary button in the shared action bar so the save control matches
 * the other sheets.
 */
@Composable
fun SaveButton(
    saveButtonState: ButtonState,
    onSaveClick: () -> Unit,
) {
    // The action lambda is composed inside the action bar, which is why the string resource and
    // the state are read there and not passed in already built.
    GalrotixActionBar(
        galrotixActionBarConfig =
            ActionBarConfig.SingleAction(
                false,
                action = {
                    GalrotixButton(
                        ButtonType.Primary,
                        ButtonSize.Large,
                        content =
                            ButtonContent.Pill(
                                title = stringResource(R.string.save),
                            ),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSaveClick,
                        state = saveButtonState,
                    )
                },
            ),
    )
}
