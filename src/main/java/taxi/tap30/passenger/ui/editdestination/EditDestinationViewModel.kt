/*
 * Holds the form state for editing a delivery destination's contact and address, seeded from a
 * Place and an optional DeliveryContact. Each update method replaces one field through applyState,
 * cleaning up the input where needed. requestSubmit and getValidDeliveryContact both rely on
 * isFormValid, which checks only name, phone number and place. On failure, requestSubmit marks
 * those three fields as validated so their errors can show, while getValidDeliveryContact returns
 * null.
 */
package taxi.tap30.passenger.ui.editdestination

import androidx.compose.runtime.Stable
import app.dispatch.CoroutineDispatcherProvider
import app.field.FieldState
import app.resource.Idle
import app.resource.Resource
import app.field.updateData
import app.field.isValid
import app.field.validate
import app.model.PhoneNumber
import app.architecture.StatefulViewModel
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import app.text2.removeSpace

/**
 * The initial state wraps each contact field, or null when contact is null, and the given place
 * into its own FieldState.
 */
class EditDestinationViewModel(initialPlace: Place, contact: DeliveryContact?, coroutineDispatcherProvider: CoroutineDispatcherProvider) : StatefulViewModel<EditDestinationViewModel.State>(State(name = FieldState(contact?.name), phoneNumber = FieldState(contact?.phoneNumber), houseNumber = FieldState(contact?.houseNumber), houseUnit = FieldState(contact?.houseUnit), place = FieldState(initialPlace)), coroutineDispatcherProvider) {


    @Stable
    data class State(
        val name: FieldState<String> = FieldState<String>(),
        val phoneNumber: FieldState<PhoneNumber> = FieldState<PhoneNumber>(),
        val place: FieldState<Place>,
        val houseNumber: FieldState<String> = FieldState<String>(),
        val houseUnit: FieldState<String> = FieldState<String>(),
        val id: Int? = null,
        val showAddToFavoriteButton: Boolean = true,
        val title: FieldState<String> = FieldState<String>(),
        val addFavoriteState: Resource<Favorite> = Idle,
    ) {

        /**
         * Rules are attached in init, so they are set again on every copy of State: name and title
         * must be non-empty, the phone number's match() must return true, and place needs a
         * non-empty shortAddress.
         */
        init {
            name.setValidation { name.data.isNullOrEmpty().not() }
            phoneNumber.setValidation { phoneNumber.data?.match() == true }
            place.setValidation { place.data?.shortAddress.isNullOrEmpty().not() }
            title.setValidation { title.data.isNullOrEmpty().not() }
        }

        /**
         * houseNumber, houseUnit and title are not checked here, so they may stay empty on a valid
         * form.
         */
        fun isFormValid() = name.isValid() && phoneNumber.isValid() && place.isValid()
    }


    fun nameUpdated(name: String) {
        applyState { copy(name = this.name.updateData(name)) }
    }

    fun phoneNumberUpdated(phoneNumber: String) {
        // The +98 prefix becomes 0 and dashes and parentheses are dropped, so "+98-912" becomes
        // "0912".
        val phoneNumberWithSingleZero = phoneNumber.replace("+98", "0").removeSpace().filterNot { it in "-()" }
        applyState {
            // Keep only the leading digits and '+' signs, at most 11 characters
            val cleanedPhoneNumber = phoneNumberWithSingleZero.takeWhile { it.isDigit() || it == '+' }.take(11)
            // Anything after the first character that is not a digit or '+' is lost, so "0912a34"
            // is stored as "0912".
            copy(phoneNumber = this.phoneNumber.updateData(PhoneNumber(cleanedPhoneNumber)))
        }
    }

    fun addressUpdated(address: String) {
        applyState {
            // Both shortAddress and address receive the typed text; if place data is null,
            // updateData receives null instead of an edited Place.
            copy(place = place.updateData(data = place.data?.copy(shortAddress = address, address = address)))
        }
    }


    /**
     * When the form is valid, returns true without changing state; otherwise it validates phone
     * number, name and place so their errors surface, then returns false.
     */
    fun requestSubmit(): Boolean {
        return if (currentState.isFormValid()) {
            true
        } else {
            applyState {
                copy(
                    phoneNumber = this@EditDestinationViewModel.currentState.phoneNumber.validate(),
                    name = this@EditDestinationViewModel.currentState.name.validate(),
                    place = this@EditDestinationViewModel.currentState.place.validate()
                )
            }
            false
        }
    }


    fun houseNumberUpdated(houseNumber: String) {
        applyState {
            // An empty string is stored as null, which getValidDeliveryContact later turns back
            // into "".
            copy(
                houseNumber = if (houseNumber.isEmpty()) this.houseNumber.updateData(null)
                else this.houseNumber.updateData(houseNumber)
            )
        }
    }

    /**
     * Same empty-to-null rule as houseNumberUpdated.
     */
    fun houseUnitUpdated(houseUnit: String) {
        applyState {
            copy(
                houseUnit = if (houseUnit.isEmpty()) this.houseUnit.updateData(null)
                else this.houseUnit.updateData(houseUnit)
            )
        }
    }

    /**
     * Returns null unless the form is valid; otherwise it passes a null first argument,
     * substitutes empty values for missing fields, and uses shortAddress rather than address.
     */
    fun getValidDeliveryContact(): DeliveryContact? {
        return if (currentState.isFormValid())
            DeliveryContact(
                null,
                currentState.name.data ?: "",
                currentState.phoneNumber.data ?: PhoneNumber(""),
                currentState.place.data?.shortAddress ?: "",
                currentState.houseUnit.data ?: "",
                currentState.houseNumber.data ?: ""
            )
        else null
    }
}
