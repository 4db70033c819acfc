/*
 * Drives a bottom sheet that asks whether to discard an inappropriate-content report. Discard
 * first records a close event, but only when the latest logs config enables place-details actions,
 * and then requests navigation back to the preview. Keep editing and back both request hiding the
 * sheet. Each handler runs on the IO dispatcher inside viewModelScope.
 */
package inappropriatereport

import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import home.PlaceDetailsActionData
import home.PlaceDetailsActionType
import app.navigation.format.GetDestinationRoutingLocationUseCase as GetRoutingDestinationFlowUseCase
import m2.BaseViewModel

class DiscardInappropriateReportViewModel(
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    private val getRoutingDestinationFlowUseCase: GetRoutingDestinationFlowUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<Unit, DiscardInappropriateReportViewModel.BottomSheetAction>(Unit, coroutineDispatcherProvider) {

    /**
     * Actions that the sheet's UI reacts to. Only the click handlers below produce them.
     */
    sealed class BottomSheetAction {
        data object NavigateBackToPreview : BottomSheetAction()
        data object HideBottomSheet : BottomSheetAction()
    }

    private suspend fun addLog(clientSideData: ClientSideData) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    /**
     * A missing config or a missing placeDetailsAction gives false, so logging is skipped instead
     * of failing.
     */
    private suspend fun canLogHomePreviewAction(): Boolean {
        val appLogsConfig = getLastAppLogsConfig()
        return appLogsConfig?.placeDetailsAction?.enable ?: false
    }

    /**
     * The early return sends nothing when logging is disabled. A null poiUid is still sent as
     * null.
     */
    suspend fun addLogInappropriateReportStateClose() {
        if (!canLogHomePreviewAction()) {
            return
        }
        addLog(
            ClientSideData(
                actionLogType = ActionLogType.TYPE_PLACE_DETAILS_ACTION,
                placeDetailsActionData = PlaceDetailsActionData(
                    poiUid = getPoiUid(),
                    type = PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_INAPPROPRIATE_REPORT_CLOSE
                )
            )
        )
    }

    /**
     * Reads the routing destination's current value at call time. A null destination or poi gives
     * null.
     */
    fun getPoiUid(): String? {
        return getRoutingDestinationFlowUseCase.execute().value?.poi?.poiUid
    }

    /**
     * The log write is awaited before the action, so logging comes first. If it throws, the
     * navigation action is never applied.
     */
    fun onDiscardClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addLogInappropriateReportStateClose()
            applyAction(BottomSheetAction.NavigateBackToPreview)
        }
    }

    fun onKeepEditingClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyAction(BottomSheetAction.HideBottomSheet)
        }
    }

    /**
     * Back behaves exactly like keep editing: it hides the sheet and logs nothing.
     */
    fun backClicked() {
        onKeepEditingClicked()
    }
}
