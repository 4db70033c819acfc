package app.syvario

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.PhoneNumber
import app.role.ConnectionRole
import app.field.FieldState
import app.resource.Idle
import taxi.tap30.passenger.domain.entity.Place

internal object SyvaRioPreview {
    // The scope is the receiver of the enclosing preview theme and is not used here.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val role = ConnectionRole.Sender
        // These states are created fresh on each composition and not remembered, so nothing typed
        // persists in the preview.
        val nameState = FieldState<String>()
        val phoneState = FieldState<PhoneNumber>()
        val addressState = FieldState<Place>()
        val noteState = FieldState<String>()
        val titleState = FieldState<String>()
        // Every callback is a no-op, so interaction changes nothing; the keyboard is fixed open
        // and fetching is Idle to show that layout.
        SyvaRio(
            connectionRole = role,
            nameState = nameState,
            onNameChange = SyvaRioPreview::onNameChange,
            phoneNumberState = phoneState,
            onPhoneNumberChange = SyvaRioPreview::onPhoneChange,
            addressState = addressState,
            onAddressChange = SyvaRioPreview::onAddressChange,
            noteState = noteState,
            onNoteChange = SyvaRioPreview::onNoteChange,
            titleState = titleState,
        
            onTitleChange = SyvaRioPreview::onTitleChange,
            fetchingState = Idle,
            onDismissClick = SyvaRioPreview::onDismissClick,
            onSubmitClick = SyvaRioPreview::onSubmitClick,
            isKeyboardOpen = true,
            onBackClick = SyvaRioPreview::onBackClick,
            onSkipClick = SyvaRioPreview::onSkipClick,
            onRetryClick = SyvaRioPreview::onRetryClick,
            modifier = Modifier
        )

    }
    /**
     * Empty handlers exist only to fill the required callback parameters.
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
