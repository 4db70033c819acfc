/*
 * Backs a receiver form made of name, phone, place, house number, house unit and a favorite title,
 * each held as a FieldState inside an immutable State that is replaced only through applyState.
 * From construction it collects the cached receiver selection and copies any Favorite or Contact
 * it yields into the form. Every field edit updates State and then writes the whole form back to
 * that cache as a Contact. requestSubmit validates name, phone and place, then edits or adds the
 * receiver at a list position and marks it Filled. Saving as a favorite goes through
 * attemptToAddFavoriteUsingTitle, which sets addFavoriteState to Loading and launches
 * submitPendingFavorite.
 */
package app.ridepreview.peyksender

import androidx.compose.runtime.Stable
import app.actions.IndexedItemAction
import app.actions.ItemPositionAction
import app.actions.LoadItemAction
import app.actions.PersonInfoAction
import app.delivery.contacts.CachedPersonInfo
import app.delivery.contacts.PersonInfoAction as CachedPersonInfoAction
import app.delivery.contacts.PeykPersonInfo
import app.delivery.contacts.Selection2
import app.delivery.contacts.StatedPeykPersonInfo
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.model.PhoneNumber
import app.velleren.LocationRefiner
import app.velleren.LocationResolver
import app.architecture.StatefulFlowViewModel
import app.text2.removeSpace
import delivery.PeykPersonInfoState
import senderinfo.GetSenderInfoSource as CachedReceiverInfoProvider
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
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * State starts from State() defaults: every field empty, id null, the add-to-favorite button
 * hidden and addFavoriteState Idle.
 */
class PeykReceiversViewModel(
    private val addPeykReceiverInfo: IndexedItemAction,
    private val addPeykFavorite: LocationResolver,
    private val editPeykReceiverInfo: ItemPositionAction,
    private val getCachedReceiverInfo: CachedReceiverInfoProvider,
    private val updateCachedPeykReceiverInfo: CachedPersonInfoAction,
    private val editPeykFavorite: LocationRefiner,
    private val getPeykReceiverInfo: LoadItemAction,
    private val editReceiverState: PersonInfoAction,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PeykReceiversViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Called after every field update, so the cache holds the latest typed values. Fields are read
     * when the coroutine runs, not when cacheForm is called.
     */
    private fun cacheForm() {
        launch {
            val name = currentState.name.data
            val phoneNumber = currentState.phoneNumber.data
            val place = currentState.place.data
            val noUnit = currentState.houseNumber.data
            val unit = currentState.houseUnit.data
            val title = currentState.title.data
            // id is copied as it is, so a form loaded from a favorite keeps that id in the cache
            // and submitPendingFavorite later edits that favorite rather than adding one.
            val id = currentState.id

            val cachedPersonInfo = CachedPersonInfo(
                id = id,
                title = title,
                name = name,
                place = place,
                phoneNumber = phoneNumber,
                houseNumber = noUnit,
                houseUnit = unit
            )

            updateCachedPeykReceiverInfo.execute(Selection2.Contact(cachedPersonInfo))

        }
    }

    /**
     * Sends the form to editPeykFavorite as a PeykSmartLocation keeping the given id; name becomes
     * the favorite's title and receiverName its fullName, and address fills both address and
     * shortAddress. A thrown error is caught and recorded as a Failure in addFavoriteState instead
     * of propagating.
     */
    private suspend fun editFavorite(
        id: Int,
        name: String,
        address: String,
        location: Coordinates,
        receiverName: String,
        noUnit: String?,
        unit: String?,
        receiverPhoneNumber: PhoneNumber,
    ) {
        runCatching {
            editPeykFavorite.execute(
                PeykSmartLocation(
                    id = id,
                    title = name,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    iconId = null,
                    fullName = receiverName,
                    houseNumber = noUnit,
                    houseUnit = unit,
                    phoneNumber = receiverPhoneNumber
                )
            )
        }.onSuccess {
            // Success also hides the add-to-favorite button.
            applyState { markEditFavoriteSuccess(this) }
        }.onFailure { t ->
            applyState { showEditFavoriteError(t, this@PeykReceiversViewModel, this) }
        }
    }

    /**
     * True once State carries an id, which happens when a favorite, or a cached Contact with an
     * id, is mapped in.
     */
    private fun isEditingReceiver(): Boolean = currentState.id != null

    /**
     * Started once from init. Each emitted selection overwrites every form field, including id and
     * title, with the selection's values.
     */
    private fun observeReceiverInfo() {
        launch {
            getCachedReceiverInfo.execute().collectSafely { result ->
                when (result) {
                    is Selection2.Favorite -> applyState {
                        // A Favorite sets showAddToFavoriteButton to false, while a Contact sets
                        // it to true.
                        mapSmartLocationToState(
                            result,
                            this
                        )
                    }
                    is Selection2.Contact -> applyState {
                        mapCachedInfoToState(
                            result,
                            this
                        )
                    }
                    // A null selection leaves the form untouched.
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * Creates a favorite from the form with id 0 in the PeykSmartLocation; addPeykFavorite returns
     * the stored location on success.
     */
    private suspend fun addFavorite(
        name: String,
        address: String,
        location: Coordinates,
        receiverName: String,
        noUnit: String?,
        unit: String?,
        receiverPhoneNumber: PhoneNumber,
    ) {
        runCatching {
            addPeykFavorite.execute(
                PeykSmartLocation(
                    id = 0,
                    title = name,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    iconId = null,
                    fullName = receiverName,
                    houseNumber = noUnit,
                    houseUnit = unit,
                    phoneNumber = receiverPhoneNumber
                )
            )
        }.onSuccess { smartLocation ->
            applyState { markAddFavoriteSuccess(this) }
            // Caching the returned location as a Favorite makes the next submitPendingFavorite
            // take the Favorite branch and edit it by id, not add a duplicate. This call sits
            // outside runCatching, so an exception from it propagates to the caller.
            updateCachedPeykReceiverInfo.execute(Selection2.Favorite(smartLocation))
        }.onFailure { t ->
            applyState { showAddFavoriteError(t, this@PeykReceiversViewModel, this) }
        }
    }

    /**
     * attemptToAddFavoriteUsingTitle launches this after setting Loading. Missing values fall back
     * to an empty string, an empty PhoneNumber or Coordinates(0.0, 0.0); house number and unit
     * stay nullable.
     */
    suspend fun submitPendingFavorite() {
        val name = currentState.name.data ?: ""
        val phoneNumber = currentState.phoneNumber.data ?: PhoneNumber("")
        val address = currentState.place.data?.address ?: ""
        val houseNumber = currentState.houseNumber.data
        val unit = currentState.houseUnit.data
        val location = currentState.place.data?.location ?: Coordinates(0.0, 0.0)
        val title = currentState.title.data ?: ""
        // The cached selection is read once at submit time. A Contact without an id creates a
        // favorite; otherwise the favorite with that id is edited. null adds nothing and leaves
        // addFavoriteState as it is.
        val redirection = getCachedReceiverInfo.execute().value

        when (redirection) {
            is Selection2.Contact -> {
                // The cached Contact's id decides between edit and add; State.id is not consulted
                // here.
                val favoriteId = redirection.cachedPersonInfo.id
                if (favoriteId != null) {
                    editFavorite(favoriteId, title, address, location, name, houseNumber, unit, phoneNumber)
                } else addFavorite(
                    name = title,
                    address = address,
                    location = location,
                    receiverName = name,
                    noUnit = houseNumber,
                    unit = unit,
                    receiverPhoneNumber = phoneNumber,
                )
            }
            is Selection2.Favorite -> {
                // The id comes from the cached smartLocation.
                editFavorite(redirection.smartLocation.id, title, address, location, name, houseNumber, unit, phoneNumber)
            }
            null -> {
            }

        }
    }

    /**
     * Replaces the receiver at position through editPeykReceiverInfo, stored as Filled with the
     * current State id. address fills both address and shortAddress, matching how updateAddress
     * keeps them equal.
     */
    fun saveEditedReceiverInfo(
        name: String,
        address: String,
        location: Coordinates,
        phoneNumber: PhoneNumber,
        noUnit: String?,
        unit: String?,
        position: Int
    ) {
        editPeykReceiverInfo.execute(
            StatedPeykPersonInfo(
                personInfo = PeykPersonInfo(
                    id = currentState.id,
                    name = name,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    phoneNumber = phoneNumber,
                    houseNumber = noUnit,
                    houseUnit = unit
                ),
                state = PeykPersonInfoState.Filled
            ), position
        )
    }

    /**
     * Resets to Idle only from Failure; a Loading or Success state is left as it is, and the
     * button flag is untouched.
     */
    fun addFavoriteErrorShown() {
        if (currentState.addFavoriteState is Failure) {
            applyState { clearAddFavoriteState(this) }
        }
    }

    /**
     * Only changes the text of an already chosen place; see updateAddress for the case where none
     * is chosen.
     */
    fun addressUpdated(address: String) {

        applyState { updateAddress(address, this) }

        cacheForm()
    }

    /**
     * Runs validate on name, phone and place and stores the results in State, then reports whether
     * all three pass; the title is not checked here.
     */
    fun attemptToAddFavorite(): Boolean {
        applyState { validateFormForAddFavorite(this@PeykReceiversViewModel, this) }
        return currentState.isFormValid()
    }

    /**
     * Checks run in order: a running submit blocks re-entry, then the title, then the rest of the
     * form. Only when all pass is Loading set and the submit started.
     */
    fun attemptToAddFavoriteUsingTitle() {
        if (currentState.addFavoriteState is Loading) return

        if (!currentState.isTitleValid()) {
            // Only the title's validation result is stored in this path.
            applyState { validateTitle(this@PeykReceiversViewModel, this) }
            return
        }

        if (!currentState.isInfoValidToAddFavorite()) {
            // An invalid name, phone or place stops here silently; their validation state is not
            // updated in this path.
            return
        }

        // Loading is set before launching, so a second call made before the coroutine runs already
        // sees Loading and returns at the first check.
        applyState { setAddFavoritePending(this) }
        launch { submitPendingFavorite() }
    }

    fun clearFavoriteCache() {
        // Acts only when State has an id. The cached Contact gets a null id, so a later
        // submitPendingFavorite adds a new favorite instead of editing the old one. State itself
        // is not changed here.
        if (isEditingReceiver()) {
            // Only the selected place is kept in the cache
            updateCachedPeykReceiverInfo.execute(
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

    fun houseNumberUpdated(houseNumber: String) {

        // Empty input is stored as null, so clearing the field removes the value rather than
        // keeping an empty string.
        applyState { updateHouseNumber(houseNumber, this) }
        cacheForm()
    }

    fun houseUnitUpdated(houseUnit: String) {
        applyState { updateHouseUnit(houseUnit, this) }
        cacheForm()
    }

    fun nameUpdated(name: String) {
        // The name is stored even when empty; emptiness is caught by hasNameValue instead.
        applyState { updateName(name, this) }
        cacheForm()
    }

    fun phoneNumberUpdated(phoneNumber: String) {

        // "+98" becomes "0", then spaces, dashes and parentheses are dropped. Example:
        // "+98(912)345-6789" gives "0(912)345-6789", then "09123456789".
        val no = phoneNumber.replace("+98", "0").removeSpace().filterNot { it in "-()" }

        // updatePhoneNumber further cuts at the first character that is not a digit or '+' and
        // limits the result to 11 characters.
        applyState { updatePhoneNumber(no, this) }
        cacheForm()

    }

    /**
     * Returns true when the receiver was saved. An item in Editing state at a real position (not
     * -1) is replaced; anything else, including a missing item or position -1, goes to
     * saveNewReceiverInfo.
     */
    fun requestSubmit(position: Int): Boolean {
        val name = currentState.name.data ?: ""
        val phoneNumber = currentState.phoneNumber.data ?: PhoneNumber("")
        val address = currentState.place.data?.address ?: ""
        val houseNumber = currentState.houseNumber.data
        val unitNumber = currentState.houseUnit.data
        val location = currentState.place.data?.location ?: Coordinates(0.0, 0.0)

        if (currentState.isFormValid()) {
            // Looked up even for position -1; a null result falls to the else branch.
            val item = getPeykReceiverInfo.execute(position)?.value
            if (item?.state == PeykPersonInfoState.Editing && position != -1) {
                saveEditedReceiverInfo(
                    name,
                    address,
                    location,
                    phoneNumber,
                    houseNumber,
                    unitNumber,
                    position
                )
            } else {
                saveNewReceiverInfo(
                    name,
                    address,
                    location,
                    phoneNumber,
                    houseNumber,
                    unitNumber,
                    position
                )
            }
            // Runs after both branches, including for position -1.
            editReceiverState.execute(PeykPersonInfoState.Filled, position)
            return true
        }
        // An invalid form saves nothing; name, phone and place are validated so their results are
        // stored in State.
        applyState { validateReceiverForm(this@PeykReceiversViewModel, this) }
        return false
    }

    fun resetAddToFavoriteState() {
        applyState { resetAddFavoriteState(this) }
    }

    fun titleUpdated(title: String) {
        applyState { updateTitle(title, this) }
        cacheForm()
    }

    /**
     * Like saveEditedReceiverInfo but goes through addPeykReceiverInfo, which also receives the
     * position; it is public, so it can be called directly.
     */
    fun saveNewReceiverInfo(
        name: String,
        address: String,
        location: Coordinates,
        phoneNumber: PhoneNumber,
        noUnit: String?,
        unit: String?,
        position: Int
    ) {
        addPeykReceiverInfo.execute(
            StatedPeykPersonInfo(
                personInfo = PeykPersonInfo(
                    id = currentState.id,
                    name = name,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    phoneNumber = phoneNumber,
                    houseNumber = noUnit,
                    houseUnit = unit
                ),
                state = PeykPersonInfoState.Filled
            ), position
        )
    }

    /**
     * houseNumber and houseUnit have no validation, so they are optional. id is non-null only when
     * a favorite, or a Contact with an id, was mapped in.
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
    ) {
        /**
         * init runs for every State, including each one made by copy, so setValidation is called
         * again with lambdas that read the newest State's data.
         */
        init {
            name.setValidation { hasNameValue() }
            phoneNumber.setValidation { isPhoneValid() }
            place.setValidation { hasPlaceShortAddress() }
            title.setValidation { hasTitleValue() }
        }

        private fun hasNameValue() = !name.data.isNullOrEmpty()

        private fun isPhoneValid(): Boolean {
            // A null phone is invalid; otherwise PhoneNumber.match decides.
            return phoneNumber.data?.match() ?: false
        }

        /**
         * Checks shortAddress, which updateAddress keeps equal to address.
         */
        private fun hasPlaceShortAddress(): Boolean = !place.data?.shortAddress.isNullOrEmpty()

        private fun hasTitleValue() = !title.data.isNullOrEmpty()

        /**
         * The title is excluded here and required only for favorites, through
         * isInfoValidToAddFavorite.
         */
        fun isFormValid(): Boolean = name.isValid() && phoneNumber.isValid() && place.isValid()

        fun isInfoValidToAddFavorite(): Boolean = isFormValid() && isTitleValid()

        fun isTitleValid(): Boolean = title.isValid()

    }

    /**
     * Collection starts as soon as the ViewModel exists, so the form picks up any selection
     * already in the cache.
     */
    init {
        observeReceiverInfo()
    }

    /**
     * State transforms passed to applyState; those that need the instance take it as owner to read
     * currentState or errorParser.
     */
    companion object {
        private fun validateTitle(owner: PeykReceiversViewModel, state: State): State {
            // Validates owner.currentState's title rather than the passed state's; other fields
            // come from state.
            return state.copy(title = owner.currentState.title.validate())
        }

        private fun markEditFavoriteSuccess(state: State): State {
            return state.copy(
                showAddToFavoriteButton = false,
                addFavoriteState = Success(Unit)
            )
        }

        private fun showEditFavoriteError(
            t: Throwable,
            owner: PeykReceiversViewModel,
            state: State
        ): State {
            // Keeps the throwable together with the message errorParser derives from it;
            // showAddToFavoriteButton is unchanged.
            return state.copy(addFavoriteState = Failure(t, owner.errorParser.parse(t)))
        }

        /**
         * Example: "" clears the value to null while "12" is stored as "12".
         */
        private fun updateHouseNumber(noUnit: String, state: State): State {
            return state.copy(
                houseNumber = if (noUnit.isEmpty()) state.houseNumber.updateData(null)
                else state.houseNumber.updateData(noUnit)
            )
        }

        private fun updateHouseUnit(unit: String, state: State): State {
            return state.copy(
                houseUnit = if (unit.isEmpty()) state.houseUnit.updateData(null)
                else state.houseUnit.updateData(unit)
            )
        }

        private fun updateName(name: String, state: State): State {
            return state.copy(name = state.name.updateData(name))
        }

        // Keeps the leading run of digits and '+', limited to 11 characters
        private fun updatePhoneNumber(no: String, state: State): State {
            // Example: "0912a3456789" keeps "0912" because scanning stops at 'a', and
            // "+1234567890123" is cut to its first 11 characters, "+1234567890".
            val filtered = buildString {
                for (ch in no) {
                    if (ch.isDigit() || ch == '+') append(ch) else break
                }
            }
            return state.copy(
                phoneNumber = state.phoneNumber.updateData(PhoneNumber(filtered.take(11)))
            )
        }

        private fun validateReceiverForm(
            owner: PeykReceiversViewModel,
            state: State
        ): State {
            // Same result as validateFormForAddFavorite: validated copies of name, phone and place
            // taken from owner.currentState.
            return state.copy(
                name = owner.currentState.name.validate(),
                phoneNumber = owner.currentState.phoneNumber.validate(),
                place = owner.currentState.place.validate()
            )
        }

        private fun resetAddFavoriteState(state: State): State {
            // Unlike clearAddFavoriteState, this also hides the add-to-favorite button.
            return state.copy(
                showAddToFavoriteButton = false,
                addFavoriteState = Idle
            )
        }

        private fun updateTitle(title: String, state: State): State {
            return state.copy(title = state.title.updateData(title))
        }

        private fun clearAddFavoriteState(state: State): State {
            return state.copy(addFavoriteState = Idle)
        }

        private fun markAddFavoriteSuccess(state: State): State {
            return state.copy(
                showAddToFavoriteButton = false,
                addFavoriteState = Success(Unit)
            )
        }

        private fun showAddFavoriteError(
            t: Throwable,
            owner: PeykReceiversViewModel,
            state: State
        ): State {
            return state.copy(addFavoriteState = Failure(t, owner.errorParser.parse(t)))
        }

        private fun updateAddress(address: String, state: State): State {
            // When no place has been chosen, place.data is null and stays null, so the typed text
            // is dropped and hasPlaceShortAddress still fails. Otherwise both address and
            // shortAddress take the text.
            return state.copy(
                place = state.place.updateData(
                    state.place.data?.copy(
                        address = address,
                        shortAddress = address
                    )
                )
            )
        }

        private fun validateFormForAddFavorite(
            owner: PeykReceiversViewModel,
            state: State
        ): State {
            return state.copy(
                name = owner.currentState.name.validate(),
                phoneNumber = owner.currentState.phoneNumber.validate(),
                place = owner.currentState.place.validate()
            )
        }

        private fun setAddFavoritePending(state: State): State {
            // This Loading value is what attemptToAddFavoriteUsingTitle checks to block a second
            // submit.
            return state.copy(addFavoriteState = Loading)
        }

        private fun mapSmartLocationToState(
            selection: Selection2.Favorite,
            state: State
        ): State {
            // Replaces every form field with the favorite's values and its id; addFavoriteState is
            // left as it is.
            return state.copy(
                name = state.name.updateData(selection.smartLocation.fullName),
                phoneNumber = state.phoneNumber.updateData(selection.smartLocation.phoneNumber),
                place = state.place.updateData(selection.smartLocation.place),
                houseNumber = state.houseNumber.updateData(selection.smartLocation.houseNumber),
                houseUnit = state.houseUnit.updateData(selection.smartLocation.houseUnit),
                id = selection.smartLocation.id,
                showAddToFavoriteButton = false,
                title = state.title.updateData(selection.smartLocation.title)
            )
        }

        private fun mapCachedInfoToState(
            selection: Selection2.Contact,
            state: State
        ): State {
            // Copies a cached Contact, including a null id, which makes isEditingReceiver false,
            // and shows the add-to-favorite button.
            return state.copy(
                name = state.name.updateData(selection.cachedPersonInfo.name),
                phoneNumber = state.phoneNumber.updateData(selection.cachedPersonInfo.phoneNumber),
                place = state.place.updateData(selection.cachedPersonInfo.place),
                houseNumber = state.houseNumber.updateData(selection.cachedPersonInfo.houseNumber),
                houseUnit = state.houseUnit.updateData(selection.cachedPersonInfo.houseUnit),
                id = selection.cachedPersonInfo.id,
                showAddToFavoriteButton = true,
                title = state.title.updateData(selection.cachedPersonInfo.title)
            )
        }
    }
}
