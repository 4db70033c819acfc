/*
 * Records analytics events for an error dialog being shown or dismissed, and tells the screen to
 * pop back when the user goes back. Both UI entry points launch a coroutine on the IO dispatcher
 * and pass a DialogState to the shared logging method. That method reads the latest app logs
 * config, builds a ClientSideData2 carrying the active trip id, and hands it to the action
 * executor. Nothing is logged unless the config enables this event.
 */
package routingerror

import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import app.analytics9.DialogState
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import analytics.preview.RoutingFromManualLocationErrorDialogStateChangeData
import app.text4.TextProvider

class RoutingFromCurrentLocationErrorViewModel(
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<Unit, RoutingFromCurrentLocationErrorViewModel.Action>(
    Unit,
    coroutineDispatcherProvider
) {

    /**
     * Only action this view model emits, sent from backClicked.
     */
    sealed class Action {
        data object PopBack : Action()
    }

    private suspend fun addLog(clientSideData: ClientSideData2) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    private fun getActiveTripId(): String {
        // A null trip id from the provider becomes an empty string, so the payload never carries
        // null.
        return getActiveTripIdUseCase.execute() ?: ""
    }

    suspend fun canLogRoutingFromManualLocationErrorDialogStateChange(): Boolean {
        val appLogsConfig = getLastAppLogsConfig()
        // A null config or a missing entry for this dialog counts as disabled and yields false.
        return appLogsConfig?.routingFromManualLocationErrorDialogStateChange?.enable ?: false
    }

    fun backClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // This call is awaited, so PopBack is applied only after the dismiss event is sent or
            // skipped.
            logRoutingFromManualLocationErrorDialogStateChange(DialogState.DIALOG_STATE_DISMISS)
            applyAction(Action.PopBack)
        }
    }

    fun dialogShown() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            logRoutingFromManualLocationErrorDialogStateChange(DialogState.DIALOG_STATE_SHOWN)
        }
    }

    // Logs the dialog state change only when the app logs config enables it.
    suspend fun logRoutingFromManualLocationErrorDialogStateChange(dialogState: DialogState) {
        if (!canLogRoutingFromManualLocationErrorDialogStateChange()) {
            return
        }
        val clientSideData = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_ROUTING_FROM_MANUAL_LOCATION_ERROR_DIALOG_STATE_CHANGE,
            routingFromManualLocationErrorDialogStateChangeData =
                RoutingFromManualLocationErrorDialogStateChangeData(
                    tripId = getActiveTripId(),
                    state = dialogState
                )
        )
        addLog(clientSideData)
    }
}
