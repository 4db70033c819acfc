/*
 * Builds a stateless Compose bottom sheet for entering a phone number and a name, where the caller
 * holds every value and passes in `enabled`. The sheet shows a header, the two text fields and a
 * full-width add button, and each control only forwards its event to the matching callback. Typed
 * text goes out through onPhoneNumberChange and onNameChange and appears only once the caller
 * passes the new values back in.
 */
package addnumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.icons.AppIcon
import designsystem.sheetheader.GalrotixSheetHeader as HaminSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import taxi.tap30.passenger.safety.R
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldTrailing
import app.theme2.GalrotixTheme

/**
 * `enabled` is read only by the add button's state; neither text field receives it.
 */
@Composable
fun AddSafetyNumberBottomSheet(
    phoneNumber: String,
    name: String,
    enabled: Boolean,
    onPhoneNumberChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onDismissClick: () -> Unit,
    onContactClick: () -> Unit,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header has no grabber, and its title uses the same string resource as the add
        // button's label.
        HaminSheetHeader(
            config = GalrotixSheetHeaderConfig(
                title = stringResource(id = R.string.add_contact_label),
                hasGrabber = false
            ),
            onDismissButtonClicked = onDismissClick
        )
        Spacer(Modifier.size(16.dp))
        // The phone field aligns text to the end and forces left-to-right direction, so digits
        // keep their order under a right-to-left locale. It requests a number keyboard. Its
        // trailing contacts icon only calls onContactClick, so a picked number appears here only
        // after the caller passes it back as phoneNumber.
        GalrotixTextField(
            value = phoneNumber,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onPhoneNumberChange,
            placeholder = "09123456789",
            textAlign = TextAlign.End,
            textDirection = TextDirection.Ltr,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            trailingIcon = TextFieldTrailing.Icon(
                icon = AppIcon(GalrotixTheme.icons.outlined.contacNew),
                contentDescription = stringResource(R.string.select_from_contacts_label),
                onClick = onContactClick
            )
        )
        // The name field keeps the default keyboard, alignment and direction and has no trailing
        // icon.
        GalrotixTextField(
            value = name,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onNameChange,
            placeholder = stringResource(id = R.string.contact_name_placeholder),
        )
        Spacer(Modifier.size(16.dp))
        // The thin divider separates the inputs from the add button below.
        GalrotixDivider(DividerType.Thin(false, false))
        // The button fills the width inside 16-step theme padding, and its state maps `enabled` to
        // ButtonState.Enabled or ButtonState.Disabled.
        GalrotixButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(GalrotixTheme.paddings.padding16),
            type = ButtonType.Primary,
            content = ButtonContent.Pill(
                title = stringResource(id = R.string.add_contact_label),
            ),
            size = ImageSize.Large,
            state = if (enabled) ButtonState.Enabled else ButtonState.Disabled,
            onClick = onAddClick
        )
    }
}
