/*
 * Bundles both field states and the save button state for previews.
 */
package addrider

import designsystem.button.ButtonState

data class AddRiderPreviewParameter(
    val fullNameTextField: RiderTextFieldData,
    val phoneNumberTextField: RiderTextFieldData,
    val saveButtonState: ButtonState,
)
