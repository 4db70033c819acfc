/*
 * Holds the fields of a favorite-location form as one immutable state, where each setter replaces
 * a single FieldState through applyState and copy. Validators are attached in the state's init
 * block. getValidatedFavorite checks the title before the other required fields and builds a
 * PeykSmartLocation only when all of them pass. attemptPeykFavoriteFormValidation marks errors on
 * fullName, phoneNumber and place, but not on title. houseNumber and houseUnit have no validator
 * and are passed through as they are.
 */
package compose.screens

import app.dispatch.CoroutineDispatcherProvider
import app.field.FieldState
import app.field.clearError
import app.field.updateData
import app.field.validate
import app.model.PhoneNumber
import app.architecture.StatefulFlowViewModel
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.domain.entity.Place

class AddPeykFavoriteViewModel(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    StatefulFlowViewModel<AddPeykFavoriteViewModel.AddPeykFavoriteValidationViewModelState>(
        initialState = AddPeykFavoriteValidationViewModelState(),
        coroutineDispatcherProvider = coroutineDispatcherProvider
    ) {

    fun titleUpdated(title: String?) = applyState { val currentState = this
        currentState.copy(
            title = currentState.title.updateData(title)
        )
    }

    fun clearTitleError() = applyState { val currentState = this
        currentState.copy(
            title = currentState.title.clearError()
        )
    }

    fun fullNameUpdated(fullName: String?) = applyState { val currentState = this
        currentState.copy(
            fullName = currentState.fullName.updateData(fullName)
        )
    }

    /**
     * Keeps only the leading run of digits and '+' and cuts it to 11 characters, so "0912-345"
     * becomes "0912" and "+989121234567" becomes "+9891212345".
     */
    fun phoneNumberUpdated(phoneNumber: String) = applyState { val currentState = this
        currentState.copy(
            phoneNumber = currentState.phoneNumber.updateData(
                PhoneNumber( // We limit phone length to 11
                    phoneNumber.takeWhile { it.isDigit() || it == '+' }.take(11)
                )
            )
        )
    }

    fun placeUpdated(place: Place?) = applyState { val currentState = this
        currentState.copy(
            place = currentState.place.updateData(place)
        )
    }

    /**
     * This only edits an existing place: if no place is set, data is null, the copy is null, and
     * the field stays empty.
     */
    fun addressUpdated(shortAddress: String) = applyState { val currentState = this
        currentState.copy(
            place = currentState.place.updateData(
                currentState.place.data?.copy(
                    shortAddress = shortAddress
                )
            )
        )
    }

    fun houseUnitUpdated(houseUnit: String?) = applyState { val currentState = this
        currentState.copy(houseUnit = currentState.houseUnit.updateData(houseUnit))
    }

    fun houseNumberUpdated(houseNumber: String?) = applyState { val currentState = this
        currentState.copy(houseNumber = currentState.houseNumber.updateData(houseNumber))
    }

    fun clearErrors() = applyState { val currentState = this
        currentState.copy(
            title = currentState.title.clearError(),
            fullName = currentState.fullName.clearError(),
            phoneNumber = currentState.phoneNumber.clearError(),
            place = currentState.place.clearError(),
            houseUnit = currentState.houseUnit.clearError(),
            houseNumber = currentState.houseNumber.clearError()
        )
    }

    /**
     * Fresh FieldState objects still get validators, because copy runs the constructor and the
     * state's init block attaches them again.
     */
    fun resetState() = applyState { val currentState = this
        currentState.copy(
            title = FieldState(),
            fullName = FieldState(),
            phoneNumber = FieldState(),
            place = FieldState(),
            houseUnit = FieldState(),
            houseNumber = FieldState()
        )
    }

    /**
     * If the title fails, only the title is marked and null is returned, so other errors do not
     * appear yet. If only the other fields fail, null is returned with no error marked. The !!
     * calls cannot fail here, because each validator rejects null data.
     */
    fun getValidatedFavorite(): PeykSmartLocation? {
        if (!currentState.isTitleValid) {
            applyState {
                copy(
                    title = currentState.title.validate()
                )
            }
            return null
        }

        if (!currentState.isFormValid) {
            return null
        }

        return PeykSmartLocation(
            0,
            currentState.title.data!!,
            currentState.place.data!!,
            null,
            currentState.fullName.data!!,
            currentState.houseNumber.data,
            currentState.houseUnit.data,
            currentState.phoneNumber.data!!
        )
    }

    /**
     * When the form is already valid, returns true without touching the state; the title is never
     * checked here.
     */
    fun attemptPeykFavoriteFormValidation(): Boolean {
        if (currentState.isFormValid) {
            return true
        }

        applyState { val state = this
            state.copy(
                fullName = currentState.fullName.validate(),
                phoneNumber = currentState.phoneNumber.validate(),
                place = currentState.place.validate()
            )
        }

        return false
    }

    data class AddPeykFavoriteValidationViewModelState(
        val title: FieldState<String> = FieldState(),
        val fullName: FieldState<String> = FieldState(),
        val phoneNumber: FieldState<PhoneNumber> = FieldState(),
        val place: FieldState<Place> = FieldState(),
        val houseNumber: FieldState<String> = FieldState(),
        val houseUnit: FieldState<String> = FieldState(),
    ) {
        /**
         * The title is left out, so a form with an invalid title still counts as valid here.
         */
        val isFormValid: Boolean
            get() = fullName.isValid && phoneNumber.isValid && place.isValid

        val isTitleValid: Boolean
            get() = title.isValid

        /**
         * This runs on every copy, so every new state instance gets its validators.
         */
        init {
            fullName.setValidation {
                // Trimmed length must exceed 1: "A " fails and "Al" passes.
                fullName.data.let { it != null && it.trim().length > 1 }
            }

            phoneNumber.setValidation {
                // Relies on PhoneNumber.match; a null number counts as invalid.
                phoneNumber.data?.match() ?: false
            }

            place.setValidation {
                // The place must exist and its trimmed shortAddress must exceed 5 characters.
                place.data?.shortAddress?.let {
                    it.trim().length > 5
                } ?: false
            }

            title.setValidation {
                // Trimmed length must exceed 2: "Ab" fails and "Abc" passes.
                title.data.let { it != null && it.trim().length > 2 }
            }
        }
    }

    companion object
}
