/*
 * Renders PeykInfo in a fixed sample state for previewing, with a sender role, empty field states
 * and handlers that do nothing. Nothing is fetched or saved, so the preview only shows layout.
 */
package app.peykinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.PhoneNumber
import app.role.ConnectionRole
import app.field.FieldState
import app.resource.Idle
import taxi.tap30.passenger.domain.entity.Place

internal object PeykInfoPreview {
    // The scope is the receiver of the enclosing preview theme and is not used here.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Fixed to Sender, so the preview always shows the sender variant of role-dependent text.
        val role = ConnectionRole.Sender
        // Each field gets a new FieldState built with no arguments, so all five inputs start in
        // that default state.
        val nameState = FieldState<String>()
        val phoneState = FieldState<PhoneNumber>()
        val addressState = FieldState<Place>()
        val noteState = FieldState<String>()
        val titleState = FieldState<String>()
        // The screen is shown as idle with the keyboard marked open, which shows the layout used
        // while typing rather than the loading or error layout.
        PeykInfo(
            connectionRole = role,
            nameState = nameState,
            onNameChange = PeykInfoPreview::onNameChange,
            phoneNumberState = phoneState,
            onPhoneNumberChange = PeykInfoPreview::onPhoneChange,
            addressState = addressState,
            onAddressChange = PeykInfoPreview::onAddressChange,
            noteState = noteState,
            onNoteChange = PeykInfoPreview::onNoteChange,
            titleState = titleState,
        
            onTitleChange = PeykInfoPreview::onTitleChange,
            fetchingState = Idle,
            onDismissClick = PeykInfoPreview::onDismissClick,
            onSubmitClick = PeykInfoPreview::onSubmitClick,
            isKeyboardOpen = true,
            onBackClick = PeykInfoPreview::onBackClick,
            onSkipClick = PeykInfoPreview::onSkipClick,
            onRetryClick = PeykInfoPreview::onRetryClick,
            modifier = Modifier
        )

    }
    /**
     * Every handler below has an empty body, so taps and edits in the preview change no state.
     */
    private fun onPhoneChange(it: String) {

    }

    private fun onSkipClick() {

    }

    private fun onNoteChange(it: String) {

    }

    private fun onDismissClick() {

    }

    private fun onSubmitClick() {

    }

    /**
     * Takes a String even though addressState holds Place values, which matches the callback type
     * PeykInfo expects.
     */
    private fun onAddressChange(it: String) {

    }

    private fun onTitleChange(it: String) {

    }

    private fun onBackClick() {

    }

    private fun onRetryClick() {

    }

    private fun onNameChange(it: String) {

    }

}
