/*
 * Drives a bottom sheet where the user reports an inappropriate place. It reads a JSON argument
 * from saved state, decodes the place id, and keeps the user's description and the send result in
 * State. Back and send clicks both check the description length. Back either asks to confirm
 * discarding a valid draft, or cancels any pending report, logs the close and hides the sheet.
 * Send runs the report use case and turns its outcome into one-shot actions. Open and close events
 * are logged only when the latest app logs config enables place-details actions.
 */
package inappropriatereport

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import app.navigation7.UrlSafeCodec
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import home.PlaceDetailsActionData
import home.PlaceDetailsActionType
import app.route.point.InappropriateReportNto
import m2.BaseViewModel
import app.ui.viewmodel.executeLoadableResult
import crowdsourcing.InappropriatePoiReport
import usecase.ReportInappropriatePoiUseCase
import dispatchers.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import map.state.Loadable
import map.state.NotLoaded

class InappropriateReportViewModel(
    private val reportInappropriatePoiUseCase: ReportInappropriatePoiUseCase,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<InappropriateReportViewModel.State, InappropriateReportViewModel.InappropriateReportAction>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    data class State(
        val poiId: String = "",
        val description: String = "",
        val reportResult: Loadable<Unit> = NotLoaded
    )

    sealed class InappropriateReportAction {
        data object HideBottomSheet : InappropriateReportAction()
        data object ShowDiscardConfirmation : InappropriateReportAction()
        data object NavigateBackToPreview : InappropriateReportAction()
        data object ShowSuccessMessage : InappropriateReportAction()
        data object ShowErrorMessage : InappropriateReportAction()
    }

    /**
     * requireNotNull throws if the "nto" key is absent, so the ViewModel cannot be built without
     * its navigation argument.
     */
    private val serializedArgs: String =
        requireNotNull(savedStateHandle.get<String>("nto"))
    /**
     * The poiId inside the JSON is still encoded with UrlSafeCodec. It is decoded once here so
     * that State and the report both use the plain id.
     */
    private val poiArgs: InappropriateReportNto =
        Json.decodeFromString<InappropriateReportNto>(serializedArgs).let {
            it.copy(poiId = UrlSafeCodec.decodeSafeString(it.poiId))
        }

    init {
        updateInitialState()

        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addLogInappropriateReportStateChange(true)
        }
    }

    private suspend fun addLog(logger: ClientSideData) {
        addLogActionLoggerUseCase.execute(logger)
    }

    private suspend fun getLastAppLogsConfig() = getLastAppLogsConfigUseCase.execute()

    companion object {
        const val MIN_REPORT_DESCRIPTION_LENGTH = 10
        const val MAX_REPORT_DESCRIPTION_LENGTH = 500

        // Length counts every character, whitespace included. A blank string fails, 9 characters
        // fail, 10 and 500 pass, and 501 fail. "a" followed by nine spaces is not blank and has
        // length 10, so it passes.
        fun isReportDescriptionValid(description: String): Boolean {
            return description.isNotBlank() &&
                    description.length in MIN_REPORT_DESCRIPTION_LENGTH..MAX_REPORT_DESCRIPTION_LENGTH
        }
    }

    private fun updateInitialState() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyState { copy(poiId = poiArgs.poiId) }
        }
    }

    private var reportJob: Job? = null

    fun backClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val isDescriptionValid = isReportDescriptionValid(currentState.description)
            // A valid description is treated as a draft worth keeping, so the user is asked to
            // confirm discarding it. Otherwise any in-flight report is cancelled and the close is
            // logged before the sheet is hidden.
            if (isDescriptionValid) {
                applyAction(InappropriateReportAction.ShowDiscardConfirmation)
            } else {
                reportJob?.cancel()
                addLogInappropriateReportStateChange(false)
                applyAction(InappropriateReportAction.HideBottomSheet)
            }
        }
    }

    /**
     * Returns without logging when the config disables place-details actions. Otherwise it sends
     * the OPEN or CLOSE type together with the poiId currently held in State.
     */
    suspend fun addLogInappropriateReportStateChange(isOpen: Boolean) {
        if (!canLogPlaceDetailsAction()) return
        val actionLogType = ActionLogType.TYPE_PLACE_DETAILS_ACTION
        val poiId = currentState.poiId
        val actionType = if (isOpen) {
            PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_INAPPROPRIATE_REPORT_OPEN
        } else {
            PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_INAPPROPRIATE_REPORT_CLOSE
        }
        val placeDetailsActionData = PlaceDetailsActionData(poiId, actionType)
        val actionLogData = ClientSideData(actionLogType, placeDetailsActionData = placeDetailsActionData)
        addLog(actionLogData)
    }

    suspend fun canLogPlaceDetailsAction(): Boolean {
        val lastAppLogsConfig = getLastAppLogsConfig()
        // A null config or a missing placeDetailsAction section yields false, so logging stays off
        // unless it is explicitly enabled.
        val canLog = lastAppLogsConfig?.placeDetailsAction?.enable ?: false
        return canLog
    }

    fun onDescriptionChanged(description: String) {
        applyState { copy(description = description) }
    }

    fun onSendReportClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Takes a snapshot so that the description sent and the reportResult passed along are
            // the ones present at click time, even if the user keeps typing.
            val currentState = currentState
            val isDescriptionValid = isReportDescriptionValid(currentState.description)

            if (isDescriptionValid) {
                // The job is stored so that backClicked can cancel the request. An invalid
                // description starts nothing and emits no action. Failures that are
                // CancellationException show no error message, so a cancelled report is not
                // reported as an error.
                reportJob = executeLoadableResult(
                    currentState.reportResult,
                    task = {
                        reportInappropriatePoiUseCase.execute(
                            InappropriatePoiReport(
                                poiUid = poiArgs.poiId,
                                description = currentState.description
                            )
                        )
                    },
                    onAction = { result ->
                        applyState { copy(reportResult = result) }
                        result.onLoad {
                            // Success is announced before navigating back to the preview, and both
                            // actions are emitted in that order.
                            applyAction(InappropriateReportAction.ShowSuccessMessage)
                            applyAction(InappropriateReportAction.NavigateBackToPreview)
                        }.onFailed { e, _ ->
                            if (e !is CancellationException) applyAction(InappropriateReportAction.ShowErrorMessage)
                        }
                    })
            }
        }
    }
}
