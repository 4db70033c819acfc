/*
 * Backs a sender-details form: it keeps name, phone, place, house number, unit and an optional
 * favorite title in one immutable State, validates them, and submits the result as sender info or
 * saves it as a favorite location. Every edit goes through applyState and is then written back to
 * a cached Selection2 by saveCachedInfo. In the other direction, collectors fill the State from
 * the profile stream and from the cached selection. Favorite creation or editing runs in a
 * coroutine and reports its progress through addFavoriteState as Idle, Loading, Success or
 * Failure.
 */
package app.ridepreview.peyksender

import androidx.compose.runtime.Stable
import app.delivery.contacts.CachedPersonInfo
import app.delivery.contacts.PeykPersonInfo
import app.delivery.contacts.PersonAction
import app.delivery.contacts.PersonInfoAction
import app.delivery.contacts.Selection2
import app.delivery.contacts.StatedPeykPersonInfo
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.model.PhoneNumber
import app.velleren.LocationRefiner
import app.velleren.LocationResolver
import app.profile2.ProfileReader
import app.architecture.StatefulViewModel
import app.text2.removeSpace
import delivery.PeykPersonInfoState
import senderinfo.GetSenderInfoSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import app.resource.Failure
import app.field.FieldState
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.field.updateData
import app.field.isValid
import app.field.validate
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * Each injected use case is reached only through the methods below; the cache pair (getCachedInfo
 * and updateCachedInfo) connects form edits to the cached-selection flow collected in
 * observePersonalInfo.
 */
class PeykSenderViewModel(
    private val getCachedInfo: GetSenderInfoSource,
    private val updateCachedInfo: PersonInfoAction,
    private val updateSenderInfo: PersonAction,
    private val addPeykFavorite: LocationResolver,
    private val editPeykFavorite: LocationRefiner,
    private val errorParser: ErrorMessageParser,
    private val inMemoryProfileStreamUseCase: ProfileReader,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<PeykSenderViewModel.State>(
    PeykSenderViewModel.State(),
    dispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Fields are FieldState wrappers, so each one carries its data plus a validation result. id is
     * non-null only when the form is bound to a favorite or a cached person that has an id, and
     * isEditingFavorite keys off that.
     */
    @Stable
    data class State(
        val name: FieldState<String> = FieldState(),
        val phoneNumber: FieldState<PhoneNumber> = FieldState(),
        val place: FieldState<Place> = FieldState(),
        val houseNumber: FieldState<String> = FieldState(),
        val houseUnit: FieldState<String> = FieldState(),
        val id: Int? = null,
        val showAddToFavoriteButton: Boolean = false,
        val title: FieldState<String> = FieldState(),
        val addFavoriteState: Resource<Unit> = Idle,
        val profile: Profile? = null
    ) {
        /**
         * Each validator closes over this State instance, and every copy re-runs init, so
         * validation always checks the fields of the copy that owns them.
         */
        init {
            name.setValidation { hasName(this) }
            phoneNumber.setValidation { hasPhoneNumber(this) }
            place.setValidation { hasPlace(this) }
            title.setValidation { hasTitle(this) }
        }

        companion object {
            private fun hasName(state: State) = state.name.data.orEmpty().isNotEmpty()
            /**
             * A null phone number counts as invalid; a non-null one is judged only by
             * PhoneNumber.match().
             */
            private fun hasPhoneNumber(state: State) = state.phoneNumber.data?.match() ?: false
            /**
             * A place passes only if its shortAddress is non-empty, so a place with a blank short
             * address fails just like a missing one.
             */
            private fun hasPlace(state: State) = state.place.data?.shortAddress.orEmpty().isNotEmpty()
            private fun hasTitle(state: State) = state.title.data.orEmpty().isNotEmpty()
        }

        /**
         * The title is left out on purpose, so a sender can be submitted without one; only the
         * favorite flow adds the title check through isInfoValidToAddFavorite.
         */
        fun isFormValid() = name.isValid() && phoneNumber.isValid() && place.isValid()
        fun isInfoValidToAddFavorite() = isFormValid() && isTitleValid()
        fun isTitleValid() = title.isValid()
    }

    companion object {
        private fun State.applyName(name: String) = copy(name = this.name.updateData(name))

        // Keeps the leading run of digits and '+' signs, at most 11 characters
        private fun State.applyPhoneNumber(phoneNumber: String) = copy(
            phoneNumber = this.phoneNumber.updateData(
                PhoneNumber(phoneNumber.takeWhile { it.isDigit() || it == '+' }.take(11))
            )
        )

        /**
         * An empty input is stored as null, not as "", so cached and submitted house numbers are
         * null when cleared; applyHouseUnit below follows the same rule.
         */
        private fun State.applyHouseNumber(houseNumber: String) = copy(
            houseNumber = if (houseNumber.isEmpty()) this.houseNumber.updateData(null) else this.houseNumber.updateData(houseNumber)
        )

        private fun State.applyHouseUnit(houseUnit: String) = copy(
            houseUnit = if (houseUnit.isEmpty()) this.houseUnit.updateData(null) else this.houseUnit.updateData(houseUnit)
        )

        private fun State.applyTitle(title: String) = copy(title = this.title.updateData(title))
        /**
         * When no place has been chosen yet, place.data is null and the typed address is dropped.
         * Otherwise both address and shortAddress are overwritten, so hasPlace and the submitted
         * Place see the same text.
         */
        private fun State.applyAddress(address: String) = copy(place = place.updateData(place.data?.copy(shortAddress = address, address = address)))
        private fun State.markAddFavoriteLoading() = copy(addFavoriteState = Loading)
        private fun State.setAddFavoriteSuccess() = copy(showAddToFavoriteButton = false, addFavoriteState = Success(Unit))
        private fun State.clearAddFavoriteError() = copy(addFavoriteState = Idle)
        private fun State.clearAddFavoriteState() = copy(showAddToFavoriteButton = false, addFavoriteState = Idle)
        /**
         * Fields are taken from the passed state rather than the receiver; running validate on
         * name, phone and place exposes their errors after a failed submit.
         */
        private fun State.validateForSubmit(current: State) = copy(
            name = validate(current.name),
            phoneNumber = validate(current.phoneNumber),
            place = validate(current.place)
        )

        private fun State.validateTitle(current: State) = copy(title = validate(current.title))
        /**
         * Has the same effect as validateForSubmit; it is used by attemptToAddFavorite to show
         * form errors before the title step.
         */
        private fun State.validateFormState(current: State) = copy(
            name = validate(current.name),
            phoneNumber = validate(current.phoneNumber),
            place = validate(current.place)
        )
    }

    /**
     * This lives on the ViewModel instead of the companion because it needs errorParser to turn
     * the throwable into a displayable message.
     */
    private fun State.setAddFavoriteFailure(throwable: Throwable) =
        copy(addFavoriteState = Failure(throwable, errorParser.parse(throwable)))

    /**
     * Hides the add-to-favorite button and returns the request state to Idle, whatever the state
     * was before.
     */
    fun resetAddToFavoriteState() {
        applyState { clearAddFavoriteState() }
    }

    /**
     * The profile collector is started before the cached-info collector, but both run in separate
     * coroutines.
     */
    init {
        observeProfileInfo()
        observePersonalInfo()
    }

    /**
     * This only clears a Failure, so a Loading or Success state is left as it is when the UI
     * acknowledges an error.
     */
    fun addFavoriteErrorShown() {
        if (currentState.addFavoriteState is Failure<*>) {
            applyState { clearAddFavoriteError() }
        }
    }

    /**
     * State is updated before saveCachedInfo runs, because saveCachedInfo reads currentState and
     * would otherwise cache the previous value; the other *Updated methods follow the same order.
     */
    fun nameUpdated(name: String) {
        applyState { applyName(name) }
        saveCachedInfo()
    }

    fun addressUpdated(address: String) {
        applyState { applyAddress(address) }
        saveCachedInfo()
    }

    fun houseNumberUpdated(houseNumber: String) {
        applyState { applyHouseNumber(houseNumber) }
        saveCachedInfo()
    }

    fun houseUnitUpdated(houseUnit: String) {
        applyState { applyHouseUnit(houseUnit) }
        saveCachedInfo()
    }

    fun phoneNumberUpdated(phoneNumber: String) {
        // The number is normalized before it is stored, for example "+98912-345" becomes
        // "0912-345" and then "0912345" once spaces are handled by removeSpace and '-', '(' and
        // ')' are dropped. applyPhoneNumber then cuts it to the leading digits and '+' signs, at
        // most 11.
        val normalized = phoneNumber.replace("+98", "0").removeSpace().filterNot { it in "-()" }
        applyState { applyPhoneNumber(normalized) }
        saveCachedInfo()
    }

    /**
     * Returns true and hands the form to updateSenderInfo when the three required fields are
     * valid; otherwise it marks them validated and returns false so the caller stays on the form.
     */
    fun requestSubmit(): Boolean {
        val senderName = currentState.name.data.orEmpty()
        val phoneNumber = currentState.phoneNumber.data ?: PhoneNumber("")
        val address = currentState.place.data?.address.orEmpty()
        val houseNumber = currentState.houseNumber.data
        val houseUnit = currentState.houseUnit.data
        // A missing place falls back to the origin coordinates; the same fallback pattern is used
        // for the other nullable fields.
        val coordinates = currentState.place.data?.location ?: Coordinates(latitude = 0.0, longitude = 0.0)

        return if (currentState.isFormValid()) {
            submitSenderInfo(
                name = senderName,
                phoneNumber = phoneNumber,
                address = address,
                houseNumber = houseNumber,
                houseUnit = houseUnit,
                location = coordinates
            )
            true
        } else {
            // Sender info is not sent on this path; the fields are only validated so their errors
            // become visible.
            applyState { validateForSubmit(currentState) }
            false
        }
    }

    /**
     * The title is not checked here. The form is validated and cached, and the result tells the
     * caller whether to go on to the title step.
     */
    fun attemptToAddFavorite(): Boolean {
        applyState { validateFormState(currentState) }
        saveCachedInfo()
        return currentState.isFormValid()
    }

    /**
     * This is the second step of saving a favorite, once a title has been entered.
     */
    fun attemptToAddFavoriteUsingTitle() {
        // While a request is Loading, further taps do nothing, so only one add or edit runs at a
        // time.
        if (currentState.addFavoriteState is Loading) return

        // An invalid title gets its error shown and stops here, before the full form check.
        if (!currentState.isTitleValid()) {
            applyState { validateTitle(currentState) }
            return
        }

        if (!currentState.isInfoValidToAddFavorite()) {
            return
        }
        // All values are read before the coroutine starts, so edits made while the request is
        // running do not change what is sent.
        val senderName = currentState.name.data.orEmpty()
        val title = currentState.title.data.orEmpty()
        val phoneNumber = currentState.phoneNumber.data ?: PhoneNumber("")
        val address = currentState.place.data?.address.orEmpty()
        val houseNumber = currentState.houseNumber.data
        val houseUnit = currentState.houseUnit.data
        val coordinates = currentState.place.data?.location ?: Coordinates(latitude = 0.0, longitude = 0.0)
        applyState { markAddFavoriteLoading() }
        launch {
            // The selection cached right now decides between add and edit; when there is no cached
            // value, nothing is sent.
            val cachedInfo =
                getCachedInfo.execute().value ?: return@launch
            // A favorite is created when the cached selection is a contact without an id;
            // otherwise the favorite with that id is edited.
            when (cachedInfo) {
                is Selection2.Contact -> {
                    val favoriteId = cachedInfo.cachedPersonInfo.id
                    if (favoriteId != null) {
                        editFavorite(
                            id = favoriteId,
                            title = title,
                            name = senderName,
                            phoneNumber = phoneNumber,
                            address = address,
                            houseNumber = houseNumber,
                            houseUnit = houseUnit,
                            coordinates = coordinates
                        )
                    } else addFavorite(
                        title = title,
                        name = senderName,
                        phoneNumber = phoneNumber,
                        address = address,
                        houseNumber = houseNumber,
                        houseUnit = houseUnit,
                        coordinates = coordinates
                    )
                }

                is Selection2.Favorite -> editFavorite(
                    id = cachedInfo.smartLocation.id,
                    title = title,
                    name = senderName,
                    phoneNumber = phoneNumber,
                    address = address,
                    houseNumber = houseNumber,
                    houseUnit = houseUnit,
                    coordinates = coordinates
                )
            }
        }
    }

    /**
     * This applies only while bound to an id. It replaces the cache with an anonymous Contact that
     * keeps just the current place, so the form detaches from the favorite but keeps the location.
     */
    fun clearFavoriteCache() {
        if (isEditingFavorite()) {
            updateCachedInfo.execute(
                Selection2.Contact(
                    CachedPersonInfo(
                        id = null,
                        title = null,
                        name = null,
                        place = currentState.place.data,
                        phoneNumber = null,
                        houseNumber = null,
                        houseUnit = null
                    )
                )
            )
        }
    }

    fun titleUpdated(title: String) {
        applyState { applyTitle(title) }
        saveCachedInfo()
    }

    /**
     * Sends the edited favorite and records the outcome in addFavoriteState; on success it caches
     * the returned location as a Favorite selection.
     */
    private suspend fun editFavorite(
        id: Int,
        title: String,
        name: String,
        address: String,
        houseNumber: String?,
        houseUnit: String?,
        phoneNumber: PhoneNumber,
        coordinates: Coordinates
    ) {

        // runCatching turns any exception from the use case into a Result, so failures show up as
        // state and are not thrown out of the coroutine.
        val result = runCatching {
            editPeykFavorite.execute(
                PeykSmartLocation(
                    id = id,
                    title = title,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = coordinates
                    ),
                    null,
                    fullName = name,
                    houseNumber = houseNumber,
                    houseUnit = houseUnit,
                    phoneNumber = phoneNumber
                )
            )
        }
        // Failure and success cannot both happen, so checking the failure first does not change
        // the outcome.
        result.exceptionOrNull()?.let { throwable ->
            applyState { setAddFavoriteFailure(throwable) }
        }

        if (result.isSuccess) {
            val location = result.getOrThrow()

            applyState { setAddFavoriteSuccess() }
            // Caching the returned location as a Favorite means that, when the selection is
            // collected, FavoriteUpdateCollector fills the form from it and sets id.
            updateCachedInfo.execute(Selection2.Favorite(location))
        }
    }

    /**
     * This is true whenever id is set, including a Contact cached with an id, not only a Favorite
     * selection.
     */
    fun isEditingFavorite(): Boolean {
        return currentState.id != null
    }

    private suspend fun addFavorite(
        title: String,
        name: String,
        address: String,
        houseNumber: String?,
        houseUnit: String?,
        phoneNumber: PhoneNumber,
        coordinates: Coordinates
    ) {

        val result = runCatching {
            // A new favorite is sent with id 0, unlike editFavorite, which passes the existing id.
            addPeykFavorite.execute(
                PeykSmartLocation(
                    id = 0,
                    title = title,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = coordinates
                    ),
                    null,
                    fullName = name,
                    houseNumber = houseNumber,
                    houseUnit = houseUnit,
                    phoneNumber = phoneNumber
                )
            )
        }
        if (result.isSuccess) {
            val location = result.getOrThrow()
            applyState { setAddFavoriteSuccess() }
            updateCachedInfo.execute(Selection2.Favorite(location))
        }
        result.exceptionOrNull()?.let { throwable ->
            applyState { setAddFavoriteFailure(throwable) }
        }
    }

    /**
     * This collector maps each cached Selection2 onto the form. The profile name and phone are
     * captured when collection starts and are used only as fallbacks for a Contact whose own
     * values are null.
     */
    class FavoriteUpdateCollector(
        private val viewModel: PeykSenderViewModel,
        val name: String?,
        val phoneNumber: PhoneNumber,
    ) : FlowCollector<Selection2?> {
        /**
         * A Favorite overwrites every field, including title and id, and hides the add button. A
         * Contact shows the button, and its null name or phone falls back to the captured profile
         * values.
         */
        fun updateState(action: Selection2, state: State) = when(action) {
            is Selection2.Favorite -> state.copy(
                name = state.name.updateData(action.smartLocation.fullName),
                phoneNumber = state.phoneNumber.updateData(action.smartLocation.phoneNumber),
                place = state.place.updateData(action.smartLocation.place),
                houseNumber = state.houseNumber.updateData(action.smartLocation.houseNumber),
                houseUnit = state.houseUnit.updateData(action.smartLocation.houseUnit),
                id = action.smartLocation.id,
                showAddToFavoriteButton = false,
                title = state.title.updateData(action.smartLocation.title),
            )
            is Selection2.Contact -> state.copy(
                name = state.name.updateData(action.cachedPersonInfo.name ?: name),
                phoneNumber = state.phoneNumber.updateData(
                    action.cachedPersonInfo.phoneNumber ?: phoneNumber
                ),
                place = state.place.updateData(action.cachedPersonInfo.place),
                houseNumber = state.houseNumber.updateData(action.cachedPersonInfo.houseNumber),
                houseUnit = state.houseUnit.updateData(action.cachedPersonInfo.houseUnit),
                id = action.cachedPersonInfo.id,
                showAddToFavoriteButton = true,
                title = state.title.updateData(action.cachedPersonInfo.title),
            )
        }

        /**
         * A null selection leaves the form unchanged instead of clearing it.
         */
        override suspend fun emit(value: Selection2?) {
            if (value == null) {
                return
            }

            viewModel.applyState { updateState(value, state = this) }
        }
    }

    /**
     * Whatever profile is in the State when this coroutine starts is the one used for the
     * fallbacks; later profile updates do not change name or phoneNumber here.
     */
    private fun observePersonalInfo() {
        launch {
            // With no profile, name stays null; otherwise it is "first last" joined by one space.
            val name = currentState.profile?.let {
                "${it.firstName} ${it.lastName}"
            }
            // The profile phone is normalized the same way as in phoneNumberUpdated, except that
            // dashes and parentheses are kept. A missing profile gives PhoneNumber("").
            val phoneNumber = PhoneNumber(
                currentState.profile?.phoneNumber?.replace("+98", "0")
                    ?.removeSpace().orEmpty()
            )
            // This collects for as long as the ViewModel's scope is alive, so every later cache
            // write, including those from saveCachedInfo, is mapped back onto the State.
            getCachedInfo.execute().collect(
                FavoriteUpdateCollector(
                    viewModel = this@PeykSenderViewModel,
                    name = name,
                    phoneNumber = phoneNumber
                )
            )
        }
    }

    class ProfileCollector(
        private val viewModel: PeykSenderViewModel
    ) : FlowCollector<Profile?> {
        companion object {
            /**
             * Null is stored as well, so a profile that disappears clears State.profile.
             */
            fun State.updateState(profile: Profile?) = copy(
                profile = profile
            )
        }

        override suspend fun emit(value: Profile?) {
            viewModel.applyState {
                updateState(value)
            }
        }
    }

    /**
     * Each profile emission replaces State.profile through ProfileCollector.
     */
    private fun observeProfileInfo() {
        launch {
            inMemoryProfileStreamUseCase.profileStream()
                .collect(
                    ProfileCollector(
                        viewModel = this@PeykSenderViewModel,
                    )
                )
        }
    }

    /**
     * Marks the sender info as Filled and reuses the current id, so a sender bound to a favorite
     * or cached id keeps that id when submitted.
     */
    private fun submitSenderInfo(
        name: String,
        address: String,
        location: Coordinates,
        phoneNumber: PhoneNumber,
        houseNumber: String?,
        houseUnit: String?
    ) {
        // The Place is built from the address text and coordinates only, with address used for
        // both the full and the short address.
        updateSenderInfo.execute(
            StatedPeykPersonInfo(
                PeykPersonInfo(
                    id = currentState.id,
                    name = name,
                    place = Place(
                        shortAddress = address,
                        address = address,
                        location = location
                    ),
                    phoneNumber = phoneNumber,
                    houseNumber = houseNumber,
                    houseUnit = houseUnit
                ),
                PeykPersonInfoState.Filled
            )
        )
    }

    /**
     * Writes a full snapshot of the form as a Contact, including id and title, so a later
     * attemptToAddFavoriteUsingTitle can still tell whether to edit by id or to create a new
     * favorite.
     */
    private fun saveCachedInfo() {
        updateCachedInfo.execute(
            Selection2.Contact(
                CachedPersonInfo(
                    name = currentState.name.data,
                    place = currentState.place.data,
                    phoneNumber = currentState.phoneNumber.data,
                    houseNumber = currentState.houseNumber.data,
                    houseUnit = currentState.houseUnit.data,
                    title = currentState.title.data,
                    id = currentState.id
                )
            )
        )
    }
}
