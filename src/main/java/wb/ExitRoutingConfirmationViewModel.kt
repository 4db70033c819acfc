/*
 * Backs the confirmation dialog for leaving navigation, turning its button presses into action
 * logs, a PopBack view action and, when ending the trip, a routing state change. Creating the
 * model logs the dialog as shown. backClicked and endTripClicked each log their click and then
 * call dismissDialog, which logs the dismiss state and applies PopBack. Every log runs in a
 * fire-and-forget coroutine that loads the last app logs config and writes only if that log type's
 * enable flag is true.
 */
package wb

import androidx.lifecycle.viewModelScope
import app.update.BackClickData
import app.update.BackClickPlace
import m2.BaseViewModel
import app.analytics9.DialogState
import app.analytics9.DialogState.DIALOG_STATE_DISMISS
import app.analytics9.DialogState.DIALOG_STATE_SHOWN
import dispatchers.DispatcherProvider
import navigation.guidance.TrackingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.bellaza.returntonavigation.EndTripClickData
import app.bellaza.returntonavigation.EndTripClickPlace
import app.bellaza.returntonavigation.ExitFromNavigationDialogStateChangeData
import app.navigation.format.SetRoutingStateUseCase
import app.text4.TextProvider

class ExitRoutingConfirmationViewModel(
    private val updateRoutingStateUseCase: SetRoutingStateUseCase,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val getActiveTripIdUseCase: TextProvider,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<Unit, ExitRoutingConfirmationViewModel.ViewAction>(Unit, coroutineDispatcherProvider) {

    private val shouldPopBackEvents = MutableSharedFlow<Unit>()
    val shouldPopBack: SharedFlow<Unit> = shouldPopBackEvents

    /**
     * Each new instance tries to log one shown event, subject to the dialog-state flag.
     */
    init {
        setDialogState(DIALOG_STATE_SHOWN)
    }

    suspend fun logAction(clientSideData: ClientSideData) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    /**
     * Each canLog check calls this again, so the flag comes from the config loaded when the log
     * coroutine runs. A null config, or a null section in it, makes the check return false.
     */
    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    //region endTripClick dialog log
    suspend fun canLogEndTripClick(): Boolean = getLastAppLogsConfig()?.endTripClick?.enable ?: false

    /**
     * Never returns null. It is called inside the log coroutines, so the id is whatever the
     * provider holds when the coroutine runs, not when the click happened.
     */
    fun getActiveTripId(): String = getActiveTripIdUseCase.execute().orEmpty()

    private fun logEndTripClick() {
        // The caller returns before anything is checked or logged, and the config load and the
        // write both happen on the IO dispatcher.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (!canLogEndTripClick()) {
                return@launch
            }

            logAction(
                ClientSideData(
                    actionLogType = ActionLogType.TYPE_END_TRIP_CLICK,
                    endTripClickData = EndTripClickData(
                        tripId = getActiveTripId(),
                        endTripClickPlace = EndTripClickPlace.END_TRIP_CLICK_PLACE_FROM_EXIT_FROM_NAVIGATION_DIALOG
                    )
                )
            )
        }
    }
    //endregion

    //region backClick dialog log
    suspend fun canLogBackClick(): Boolean = getLastAppLogsConfig()?.backClick?.enable ?: false

    fun backClicked() {
        // The back-click log is launched before the dismiss-state log. The two coroutines still
        // run independently, so their order is not fixed.
        this.logBackClick()
        this.dismissDialog()
    }
    //endregion

    //region exitFromNavigationDialogStateChange dialog log
    suspend fun canLogExitFromNavigationDialogStateChange(): Boolean =
        getLastAppLogsConfig()?.exitFromNavigationDialogStateChange?.enable ?: false

    fun endTripClicked() {
        this.logEndTripClick()
        this.dismissDialog()

        // This runs right after the log coroutines are launched, without waiting for them. The
        // routing state can therefore change before those coroutines read the trip id.
        updateRoutingStateUseCase.execute(TrackingState.Inactive(false))
    }

    fun logBackClick() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (!canLogBackClick()) {
                return@launch
            }

            logAction(
                ClientSideData(
                    actionLogType = ActionLogType.TYPE_BACK_CLICK,
                    backClickData = BackClickData(
                        tripId = getActiveTripId(),
                        backClickPlace = BackClickPlace.BACK_CLICK_PLACE_FROM_EXIT_FROM_NAVIGATION_DIALOG
                    )
                )
            )
        }
    }

    /**
     * Besides the init and dismissDialog calls, any caller can pass a state here. It is logged as
     * given, only when the exitFromNavigationDialogStateChange flag is enabled.
     */
    fun setDialogState(dialogState: DialogState) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (!canLogExitFromNavigationDialogStateChange()) {
                return@launch
            }

            logAction(
                ClientSideData(
                    actionLogType = ActionLogType.TYPE_EXIT_FROM_NAVIGATION_DIALOG_STATE_CHANGE,
                    exitFromNavigationDialogStateChangeData = ExitFromNavigationDialogStateChangeData(
                        tripId = getActiveTripId(),
                        state = dialogState
                    )
                )
            )
        }
    }

    fun dismissDialog() {
        setDialogState(DIALOG_STATE_DISMISS)
        // PopBack is applied whether or not any log gets written, because the flag check happens
        // later inside the launched coroutine.
        this.applyAction(ViewAction.PopBack)
    }
    //endregion

    sealed class ViewAction {
        data object PopBack : ViewAction()
    }
}
