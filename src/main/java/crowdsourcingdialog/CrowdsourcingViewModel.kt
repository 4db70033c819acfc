/*
 * Runs a crowdsourcing dialog. It keeps the user's latest location and the items to show, sends
 * the chosen item together with that location, and logs dialog events when the app-logs config
 * turns them on. Two collectors started in init keep lastLocation and State.items up to date. The
 * UI callbacks read those values. Back and timeout each log a dialog state first and then emit on
 * shouldPopBack, which the UI collects to close the dialog. Each log call fetches the latest
 * config separately, so each kind of event can be turned on or off on its own.
 */
package crowdsourcingdialog

import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.bellaza.returntonavigation.CrowdsourcingSelectedItemData
import app.bellaza.returntonavigation.SelectCrowdsourcingDialogStateChangeData
import app.analytics9.DialogState
import app.analytics9.toAnalyticsLocation
import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import app.crowdsourcing.model.CrowdsourcingItem
import app.crowdsourcing.model.toCrowdsourcingItemUiModel
import usecase.GetCrowdsourcingItemsUseCase
import usecase.SetEngagementLocationTimeUseCase
import usecase.SubmitCrowdsourcingItemUseCase
import dispatchers.DispatcherProvider
import app.flags.UserLocation
import app.flags.toLatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.location.update.GetUserLocationFlowUseCase
import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import app.navigation.format.GetActiveTripIdUseCase

class CrowdsourcingViewModel(
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getCrowdsourcingItemsUseCase: GetCrowdsourcingItemsUseCase,
    private val setCrowdsourcingEngagementLocationUseCase: SetEngagementLocationTimeUseCase,
    private val submitCrowdsourcingItemUseCase: SubmitCrowdsourcingItemUseCase,
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    private val getActiveTripIdUseCase: GetActiveTripIdUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<CrowdsourcingViewModel.State, Unit>(CrowdsourcingViewModel.State(), coroutineDispatcherProvider) {
    /**
     * Stays null until the location flow emits a non-null value. While it is null, dialogShown
     * records no engagement and a clicked item is not submitted.
     */
    private var lastLocation: UserLocation? = null

    /**
     * items is replaced as a whole on each non-null emission of the items flow. isDone becomes
     * true once any item is clicked.
     */
    data class State(val items: ImmutableList<CrowdsourcingItem> = persistentListOf(), val isDone: Boolean = false)

    /**
     * Has no replay and no extra buffer, so an emit made while nothing is collecting is not
     * delivered.
     */
    private val mutableShouldPopBack = MutableSharedFlow<Unit>()
    val shouldPopBack: SharedFlow<Unit> = mutableShouldPopBack

    init {
        observeUserLocation()
        observeCrowdsourcingItems()
    }

    fun backClicked() {
        // Logging and popping run in one coroutine, so the dismiss log is attempted before the
        // pop-back signal is emitted.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) { dialogStateChanged(DialogState.DIALOG_STATE_DISMISS); emitShouldPopBack() }
    }

    /**
     * Submitting and logging each launch their own coroutine, so neither waits for the other. Only
     * the switch to done happens before this method returns.
     */
    fun itemClicked(id: String) {
        submitCrowdsourcingFeedback(id)
        applyState { done() }
        logSelectedItem(id)
    }

    fun dialogShown() {
        // Runs on the caller's thread, before the state-change log is launched.
        lastLocation?.let { setCrowdsourcingEngagementLocationUseCase.execute(it.toLatLng()) }
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            dialogStateChanged(DialogState.DIALOG_STATE_SHOWN)
        }
    }

    fun progressAnimationFinished() {
        // Follows the same path as backClicked but logs TIMEOUT instead of DISMISS.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) { dialogStateChanged(DialogState.DIALOG_STATE_TIMEOUT); emitShouldPopBack() }
    }

    private fun State.done() = copy(isDone = true)

    private suspend fun emitShouldPopBack() {
        mutableShouldPopBack.emit(Unit)
    }

    private fun observeCrowdsourcingItems() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Null emissions are dropped, so the last list shown stays in place until a non-null
            // value arrives.
            getCrowdsourcingItemsUseCase.execute().filterNotNull().collect { crowdsourcing ->
                applyState {
                    copy(items = crowdsourcing.items.map { it.toCrowdsourcingItemUiModel() }.toImmutableList())
                }
            }
        }
    }

    private fun observeUserLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getUserLocationFlowUseCase.execute().filterNotNull().collect {
                lastLocation = it
            }
        }
    }


    private fun submitCrowdsourcingFeedback(selectedId: String) {
        // The location is read when the item is clicked, so a later location update does not
        // change what is submitted.
        lastLocation?.let {
            viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
                submitCrowdsourcingItemUseCase.execute(selectedId, it.toLatLng())
            }
        }
    }

    private fun logSelectedItem(id: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogSelectedItem()) {
                // The title is looked up in the state at the time logging runs. If no item has
                // this id, the name is logged as an empty string.
                val name = currentState.items.find { it.id == id }?.title
                addLogActionLoggerUseCase.execute(
                    ClientSideData(
                        actionLogType = ActionLogType.TYPE_CROWD_SOURCE_SELECTED_ITEM,
                        crowdsourcingSelectedItemData = CrowdsourcingSelectedItemData(
                            getActiveTripId(),
                            id,
                            name.orEmpty(),
                            lastLocation?.toAnalyticsLocation()
                        )
                    )
                )
            }
        }
    }

    private suspend fun dialogStateChanged(dialogState: DialogState) {
        // Returns without logging when the config is missing or this flag is not enabled.
        if (!canLogDialogStateChange()) return
        val data = ClientSideData(
            actionLogType = ActionLogType.TYPE_SELECT_CROWD_SOURCE_DIALOG_STATE_CHANGE,
            selectCrowdsourcingDialogStateChangeData = SelectCrowdsourcingDialogStateChangeData(
                getActiveTripId(),
                dialogState
            )
        )
        addLogActionLoggerUseCase.execute(data)
    }

    private suspend fun canLogDialogStateChange(): Boolean {
        val config = getLastAppLogsConfigUseCase.execute()
        // Gives false if either the config or its dialog-state entry is null, so logging stays off
        // by default.
        return config?.cymeMexDialogStateChange?.enable ?: false
    }

    private suspend fun canLogSelectedItem(): Boolean {
        val config = getLastAppLogsConfigUseCase.execute()
        // Reads a different entry of the same config, so item logging can be on while dialog
        // logging is off.
        return config?.cymeMexSelectedItem?.enable ?: false
    }

    /**
     * When there is no active trip, the null id becomes an empty string in the log payloads.
     */
    private fun getActiveTripId(): String = getActiveTripIdUseCase.execute().orEmpty()

    companion object {
        const val CROWD_SOURCING_SHOWN_TIME = 10_000
        const val DONE_SHOWN_TIME = 2_000
    }
}
