/*
 * Runs a form for adding a rider, with a full name and a phone number typed in or picked from
 * contacts, which is checked and then sent through AddNewRiderUseCase. Every change goes through
 * applyState, using private AddRiderState extensions that return copies. The save button state
 * also serves as the busy flag: Loading blocks edits and repeat saves until the request succeeds
 * or fails and sets it back to Enabled. A failure becomes a parsed message held in the state until
 * onErrorConsumed clears it.
 */
package addrider

import app.android.ext.containsEnglishCharacters
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.model.PhoneNumber
import app.rideforothers.usecase.AddNewRiderUseCase
import app.rideforothers.usecase.FormatPhoneNumberUseCase
import app.architecture.StatefulFlowViewModel
import designsystem.button.ButtonState
import taxi.tap30.passenger.domain.entity.Rider

class AddRiderViewModel(
    private val normalizePhoneNumberUseCase: FormatPhoneNumberUseCase,
    private val addNewRiderUseCase: AddNewRiderUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<AddRiderViewModel.AddRiderState>(AddRiderViewModel.AddRiderState(), coroutineDispatcherProvider) {

    /**
     * The defaults read currentState, so a caller passes only the field that just changed. For
     * example, updateFullName passes the new name and the phone number comes from the state. Only
     * emptiness is checked here, not content.
     */
    private fun computeSaveButtonState(
        fullName: String = currentState.fullNameTextFieldData.value,
        phoneNumber: String = currentState.phoneNumberTextFieldData.value
    ): ButtonState = if (fullName.isNotEmpty() && phoneNumber.isNotEmpty()) {
        ButtonState.Enabled
    } else {
        ButtonState.Disabled
    }

    private fun String.hasEnglishCharacters(): Boolean = containsEnglishCharacters()
    /**
     * Only markSaveInProgress sets Loading, so this stays true from a save tap until the request
     * returns.
     */
    private fun isSavingNow(): Boolean = currentState.saveButtonState is ButtonState.Loading
    private fun String.exceedMaxLength(maxLength: Int): Boolean = this.length > maxLength

    fun onContactSelected(phoneNumber: String) {
        // The formatted number still goes through the length and busy checks, so a result longer
        // than 11 characters is ignored.
        onPhoneNumberChange(normalizePhoneNumberUseCase.execute((phoneNumber)))
    }

    fun onErrorConsumed() = applyState { consumeError() }

    fun onFullNameChange(value: String) {
        // Too-long input is dropped, not cut short. A 26-character paste leaves the name as it
        // was.
        if (isSavingNow() || value.exceedMaxLength(25)) return

        applyState { updateFullName(value) }
    }

    fun onPhoneNumberChange(value: String) {
        if (isSavingNow() || value.exceedMaxLength(11)) return

        applyState { updatePhoneNumber(value) }
    }

    fun onSaveClick() {
        if (isSavingNow()) return

        val phoneNumber = currentState.phoneNumberTextFieldData.value
        val fullName = currentState.fullNameTextFieldData.value

        // An invalid phone flags its field inside validatePhone and stops here before the name is
        // checked. A name with English characters stops the save with no new state, because
        // updateFullName already marked it.
        if (!validatePhone(phoneNumber) || fullName.hasEnglishCharacters()) return

        // Loading is set before the launch, so a second tap during the request returns early at
        // the busy check.
        applyState { markSaveInProgress() }

        launch {
            execute {
                addNewRiderUseCase.execute(fullName, phoneNumber)
            }
                .onSuccess { rider ->
                    applyState { withRegisteredRider(rider) }
                }
                .onFailure { throwable ->
                    applyState { withRegistrationError(throwable) }
                }
        }
    }

    private fun validatePhone(phoneNumber: String): Boolean {
        val isValid = PhoneNumber(phoneNumber).match()

        if (!isValid) {
            applyState { showPhoneNumberError(phoneNumber) }
        }

        return isValid
    }

    private fun AddRiderState.updateFullName(fullName: String): AddRiderState {
        return copy(
            fullNameTextFieldData = RiderTextFieldData(
                value = fullName,
                hasError = fullName.hasEnglishCharacters()
            ),
            saveButtonState = computeSaveButtonState(fullName = fullName)
        )
    }

    private fun AddRiderState.updatePhoneNumber(phoneNumber: String): AddRiderState {
        return copy(
            phoneNumberTextFieldData = RiderTextFieldData(
                value = phoneNumber,
                hasError = false
            ),
            saveButtonState = computeSaveButtonState(phoneNumber = phoneNumber)
        )
    }

    private fun AddRiderState.markSaveInProgress(): AddRiderState {
        return copy(saveButtonState = ButtonState.Loading)
    }

    private fun AddRiderState.consumeError(): AddRiderState {
        return copy(registrationError = null)
    }

    /**
     * The button state is left unchanged, so it stays Enabled after a failed check.
     */
    private fun AddRiderState.showPhoneNumberError(phoneNumber: String): AddRiderState {
        return copy(
            phoneNumberTextFieldData = RiderTextFieldData(
                value = phoneNumber,
                hasError = true
            )
        )
    }

    private fun AddRiderState.withRegisteredRider(rider: Rider): AddRiderState {
        return copy(
            saveButtonState = ButtonState.Enabled,
            registeredRider = rider
        )
    }

    private fun AddRiderState.withRegistrationError(throwable: Throwable): AddRiderState {
        return copy(
            saveButtonState = ButtonState.Enabled,
            registrationError = errorParser.parse(throwable)
        )
    }

    /**
     * The button starts Disabled. Both errors start null until a save fails or succeeds.
     */
    data class AddRiderState(
        val fullNameTextFieldData: RiderTextFieldData = RiderTextFieldData.default,
        val phoneNumberTextFieldData: RiderTextFieldData = RiderTextFieldData.default,
        val saveButtonState: ButtonState = ButtonState.Disabled,
        val registeredRider: Rider? = null,
        val registrationError: String? = null
    )
}
