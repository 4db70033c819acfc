/*
 * Drives sender and receiver step states during a delivery request and mirrors them into LiveData
 * for the UI. At construction it launches two collectors that copy the sender state and the
 * receiver states into senderState and receiverState. User actions set a PeykPersonInfoState on
 * the sender or on a receiver index. Before editing or leaving a step, the current person info is
 * written to a cache. Whole-list rewrites of the receivers go through updateAllReceivers.
 */
package app.ridepreview.peyksender

import androidx.lifecycle.MutableLiveData
import app.actions.IndexedItemAction
import app.actions.PersonInfoAction as IndexedStateAction
import app.actions.ItemsListAction
import app.actions.LoadItemAction
import app.actions.LoadItemsAction
import app.actions.RetryAction
import app.actions.SimpleAction
import app.delivery.contacts.CancelAction
import app.delivery.contacts.CachedPersonInfo
import app.delivery.contacts.GetPersonInfoUseCase
import app.delivery.contacts.PeykPersonInfo
import app.delivery.contacts.PersonInfoAction
import app.delivery.contacts.Selection2.Contact
import app.delivery.contacts.Selection2.Favorite
import app.delivery.contacts.SetPersonInfoStateAction
import app.delivery.contacts.StatedPeykPersonInfo
import app.dispatch.CoroutineDispatcherProvider
import delivery.PeykPersonInfoState
import app.basevm.BaseViewModel2
import kotlinx.coroutines.launch
import taxi.tap30.PeykSmartLocation

class PeykRequestFlowViewModel(
    private val deleteAllPeykReceivers: SimpleAction,
    private val getSenderInfo: GetPersonInfoUseCase,
    private val getReceiverInfo: LoadItemAction,
    private val getAllPeykReceivers: LoadItemsAction,
    private val updateCachedSender: PersonInfoAction,
    private val updateCachedReceiver: PersonInfoAction,
    private val deleteCachedReceiverInfo: RetryAction,
    private val deleteCacheSenderInfo: CancelAction,
    private val addPeykReceiverInfoUseCase: IndexedItemAction,
    private val editReceiverState: IndexedStateAction,
    private val setPeykSenderState: SetPersonInfoStateAction,
    private val updateAllReceivers: ItemsListAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel2<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Holds one NotFilled entry until the first collected list arrives. After that it holds one
     * state per receiver, in list order.
     */
    var receiverState: MutableLiveData<List<PeykPersonInfoState>> =
        MutableLiveData(listOf(PeykPersonInfoState.NotFilled))
    /**
     * Stays NotFilled until the sender source emits a non-null value. Null emissions leave the
     * last state in place.
     */
    var senderState: MutableLiveData<PeykPersonInfoState> =
        MutableLiveData(PeykPersonInfoState.NotFilled)

    /**
     * Both collectors start here, so the LiveData follow the sources from construction on.
     */
    init {
        observeSenderInfo()
        observeReceiverInfo()
    }

    fun addDestinationClicked(index: Int) {
        deleteCachedReceiverInfoNow()
        addPeykReceiverInfoUseCase.execute(
            StatedPeykPersonInfo(state = PeykPersonInfoState.NotFilled),
            index
        )
    }

    /**
     * Order matters here: deleteAllReceiversIfAny caches receiver 0 before clearing the list, so
     * its data is kept in the cache before index 0 is set to Filling.
     */
    fun backToReceiverClicked() {
        deleteAllReceiversIfAny()
        editReceiverState.execute(
            PeykPersonInfoState.Filling,
            0
        )
    }

    /**
     * The sender is set to Filling and cached before the receivers are dropped. Receiver 0 is also
     * cached when any receivers exist.
     */
    fun backToSenderClicked() {
        setPeykSenderState.execute(PeykPersonInfoState.Filling)
        cacheSenderInfo()
        deleteAllReceiversIfAny()
    }

    fun clearCache() {
        deleteCachedReceiverInfoNow()
        deleteCachedSenderInfoNow()
    }

    /**
     * Does nothing on an empty list. Otherwise only the first receiver is cached before all are
     * deleted, so receivers at index 1 and above are not cached.
     */
    fun deleteAllReceiversIfAny() {
        if (getAllPeykReceivers.execute().value.isNotEmpty()) {
            cacheReceiverInfo(0)
            deleteAllPeykReceivers.execute()
        }
    }

    /**
     * Only an in-progress receiver (Filling or Editing) is reset to NotFilled. Filled,
     * Invalidated, NotFilled or a missing index (a null item) fall to the empty else branch.
     */
    fun dismissReceiverInfo(index: Int) {
        val item = getReceiverInfo.execute(index)
        when (item?.value?.state) {
            PeykPersonInfoState.Filling, PeykPersonInfoState.Editing -> updateReceiverState(
                PeykPersonInfoState.NotFilled,
                index
            )
            else -> {}
        }
    }

    fun dismissSenderInfo() {
        // Same rule as dismissReceiverInfo, applied to the sender. A null sender value falls to
        // the else branch.
        when (getSenderInfo.execute().value?.state) {
            PeykPersonInfoState.Filling, PeykPersonInfoState.Editing -> setPeykSenderState.execute(
                PeykPersonInfoState.NotFilled
            )
            else -> {}
        }
    }

    fun deleteCachedReceiverInfoNow() {
        deleteCachedReceiverInfo.execute()
    }

    fun editDestinationClicked(index: Int) {
        cacheReceiverInfo(index)
        editReceiverState.execute(
            PeykPersonInfoState.Editing,
            index
        )
    }

    fun editOriginClicked() {
        cacheSenderInfo()
        setPeykSenderState.execute(PeykPersonInfoState.Editing)
    }

    fun deleteCachedSenderInfoNow() {
        deleteCacheSenderInfo.execute()
    }

    // An id of -1 counts as no id
    fun hasId(peykPersonInfo: PeykPersonInfo): Boolean =
        peykPersonInfo.id != null && peykPersonInfo.id != -1

    fun observeReceiverInfo() {
        launch {
            // Each emitted list replaces receiverState wholesale with its states in list order. An
            // empty list gives an empty state list, not NotFilled.
            getAllPeykReceivers.execute().collect { receivers ->
                receiverState.value = receivers.map { it.state }
            }
        }
    }

    fun observeSenderInfo() {
        launch {
            getSenderInfo.execute().collect { senderInfo ->
                senderInfo?.let {
                    senderState.value = it.state
                }
            }
        }
    }

    /**
     * Marks a receiver Invalidated. removeInvalidatedReceivers and resetInvalidatedReceivers later
     * act on every receiver in that state.
     */
    fun invalidateReceiver(index: Int) {
        updateReceiverState(PeykPersonInfoState.Invalidated, index)
    }

    fun updateReceiverState(state: PeykPersonInfoState, index: Int) {
        editReceiverState.execute(
            state,
            index
        )
    }

    // Entries with an id are cached as favorites, the rest as contacts
    fun cacheReceiverInfo(index: Int) {
        // A null at any step (missing index, no value, no personInfo) skips caching. Example: id
        // 12 is cached as a Favorite with id 12 and an empty title, while id null or -1 is cached
        // as a Contact. The id ?: -1 fallback is never reached, because hasId already excluded
        // null.
        getReceiverInfo.execute(index)?.value?.personInfo?.let { peykPersonInfo ->
            with(peykPersonInfo) {
                if (hasId(peykPersonInfo)) updateCachedReceiver.execute(
                    Favorite(
                        PeykSmartLocation(
                            id = id ?: -1,
                            title = "",
                            place = place,
                            iconId = null,
                            fullName = name,
                            houseNumber = houseNumber,
                            houseUnit = houseUnit,
                            phoneNumber = phoneNumber
                        )
                    )
                )
                else updateCachedReceiver.execute(
                    Contact(
                        CachedPersonInfo(
                            name = name,
                            place = place,
                            phoneNumber = phoneNumber,
                            houseNumber = houseNumber,
                            houseUnit = houseUnit
                        )
                    )
                )
            }
        }
    }

    fun cacheSenderInfo() {
        // Uses the same Favorite-or-Contact mapping as cacheReceiverInfo, applied to the current
        // sender value and written through updateCachedSender.
        getSenderInfo.execute().value?.personInfo?.let { peykPersonInfo ->
            with(peykPersonInfo) {
                if (hasId(peykPersonInfo)) updateCachedSender.execute(
                    Favorite(
                        PeykSmartLocation(
                            id = id ?: -1,
                            title = "",
                            place = place,
                            iconId = null,
                            fullName = name,
                            houseNumber = houseNumber,
                            houseUnit = houseUnit,
                            phoneNumber = phoneNumber
                        )
                    )
                )
                else updateCachedSender.execute(
                    Contact(
                        CachedPersonInfo(
                            name = name,
                            place = place,
                            phoneNumber = phoneNumber,
                            houseNumber = houseNumber,
                            houseUnit = houseUnit
                        )
                    )
                )
            }
        }
    }

    /**
     * Reads the current list once, keeps every receiver that is not Invalidated and writes the
     * result back. For example, states [Filled, Invalidated, Filled] become two Filled receivers,
     * so later indices shift down by one.
     */
    fun removeInvalidatedReceivers() {
        getAllPeykReceivers.execute().value.filter { !(it.state == PeykPersonInfoState.Invalidated) }
            .also {
                updateAllReceivers.execute(it)
            }
    }

    /**
     * Keeps the list length and order, turning every Invalidated receiver into Filled and leaving
     * the rest unchanged.
     */
    fun resetInvalidatedReceivers() {
        getAllPeykReceivers.execute().value.map { statedPeykPersonInfo ->
            if (statedPeykPersonInfo.state == PeykPersonInfoState.Invalidated) statedPeykPersonInfo.copy(
                state = PeykPersonInfoState.Filled
            ) else statedPeykPersonInfo
        }.also { updateAllReceivers.execute(it) }
    }

    /**
     * Editing keeps the receiver in Editing, and otherwise it goes to Filling. Either way the
     * receiver stays in a state that dismissReceiverInfo can reset to NotFilled.
     */
    fun submitReceiverLocationClicked(isEditing: Boolean, receiverIndex: Int) {
        editReceiverState.execute(
            if (isEditing) PeykPersonInfoState.Editing else PeykPersonInfoState.Filling,
            receiverIndex
        )
    }

    /**
     * Same choice as submitReceiverLocationClicked, applied to the sender through
     * setPeykSenderState.
     */
    fun submitSenderLocationClicked(isEditing: Boolean) {
        setPeykSenderState.execute(if (isEditing) PeykPersonInfoState.Editing else PeykPersonInfoState.Filling)
    }
}
