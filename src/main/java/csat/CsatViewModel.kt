/*
 * Runs a trip satisfaction survey screen. On creation it reads the csat form from the current
 * routes into an Item screen state and logs that the dialog was shown. Tapping an item either
 * submits it at once or, if the item has reasons, moves to a Reason state where one reason and
 * optional text are chosen before submitting. Each submission and dialog state change is logged in
 * its own background coroutine, gated by a flag in the latest app logs config. Dismissal, timeout
 * and the end of the done animation each emit NavigateToHome.
 */
package csat

import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import app.bellaza.returntonavigation.CsatSelectedItemData
import app.bellaza.returntonavigation.SelectCsatDialogStateChangeData
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import app.csat.Csat as CsatForm
import app.csat.CsatItem as CsatFormItem
import app.csat2.CsatItemUiModel
import app.csat2.CsatScreenState
import app.csat2.toCsatItemUiModel
import app.analytics9.DialogState
import dispatchers.DispatcherProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.navigation.format.GetRoutesUseCase
import csat.SubmitCsatUseCase
import trip.csat.SubmittedTripCsat

class CsatViewModel(
    private val getRoutesFlowUseCase: GetRoutesUseCase,
    private val submitTripCsatUseCase: SubmitCsatUseCase,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<CsatViewModel.State, CsatViewModel.CsatAction>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    init {
        // Loading runs during construction, so the first observed state already holds the form; if
        // routes or their csat is null, csat stays null and the screen has nothing to show.
        loadCsat()
    }

    fun resetCsat() {
        // Clearing sets Done rather than null, so later item or reason clicks fall through their
        // type checks and are ignored.
        applyState { withCsatCleared() }
    }

    fun openReasons(
        tripId: String,
        item: CsatItemUiModel,
    ) {
        applyState { withItemSelected(tripId, item) }
    }

    fun dismissed() {
        logSelectCsatDialogStateChange(DialogState.DIALOG_STATE_DISMISS)
        navigateToHome()
    }

    fun doneAnimationFinished() {
        navigateToHome()
    }

    fun extraDescriptionChanged(text: String) {
        // Truncates rather than rejects: a 250-character paste is stored as its first 200
        // characters, and shorter text is kept as is.
        val limitedText = text.take(TEXT_CHAR_LIMIT)
        applyState { withExtraDescription(limitedText) }
    }

    private fun loadCsat() {
        // Only the value present at load time is read; nothing here collects later updates.
        val routes = getRoutesFlowUseCase.execute().value
        routes?.csat?.let { csat ->
            applyState { withLoadedCsat(csat) }
        }

        // The shown event is logged even when no form was loaded; its trip id is then empty.
        logSelectCsatDialogStateChange(DialogState.DIALOG_STATE_SHOWN)
    }

    fun navigateToHome() {
        applyAction(CsatAction.NavigateToHome)
    }

    /**
     * Done and null both yield an empty trip id, which is what the dialog state logs send after
     * the survey is cleared or was never loaded.
     */
    private fun getSelectedTripId() = when (val csat = currentState.csat) {
        is CsatScreenState.Item -> csat.tripId
        is CsatScreenState.Reason -> csat.tripId
        CsatScreenState.Done,
        null -> ""
    }

    private fun logCsatSelectedItem(
        tripId: String,
        itemId: String,
        reasonId: String?,
        extraDescription: String?,
    ) {
        // The enable flag is checked inside the coroutine on the IO dispatcher, so each log call
        // fetches the config anew.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canCsatSelectedItem()) {
                logAction(
                    ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_CSAT_SELECTED_ITEM,
                        csatSelectedItemData = CsatSelectedItemData(
                            tripId = tripId,
                            rateId = itemId,
                            reason = reasonId,
                            description = extraDescription,
                        ),
                    )
                )
            }
        }
    }

    private fun logSelectCsatDialogStateChange(dialogState: DialogState) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // getSelectedTripId runs when the coroutine does, so the logged trip id reflects the
            // state at that moment, not necessarily at the call.
            if (canSelectCsatDialogStateChange()) {
                logAction(
                    ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_SELECT_CSAT_DIALOG_STATE_CHANGE,
                        selectCsatDialogStateChangeData = SelectCsatDialogStateChangeData(
                            tripId = getSelectedTripId(),
                            dialogState = dialogState,
                        ),
                    )
                )
            }
        }
    }

    /**
     * A missing config, sub-config or flag all count as disabled, so nothing is logged.
     */
    private suspend fun canCsatSelectedItem(): Boolean =
        getLastAppLogsConfig()?.csatSelectedItem?.enable ?: false

    private suspend fun canSelectCsatDialogStateChange(): Boolean =
        getLastAppLogsConfig()?.selectCsatDialogStateChange?.enable ?: false

    private suspend fun logAction(clientSideData: ClientSideData2) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    fun itemClicked(itemId: String) {
        // Clicks are ignored unless the screen currently shows the item list.
        val tripItems = currentState.csat as? CsatScreenState.Item ?: return
        val selected = tripItems.items.find { item -> item.id == itemId }
        // Items without reasons (or unknown items) are submitted right away.
        if (selected == null || selected.reasons.isEmpty()) {
            submitZenleRo(
                tripId = tripItems.tripId,
                itemId = itemId,
                reasonId = null,
                extraDescription = null,
            )
            // Clearing happens right after the submission is launched, without waiting for it to
            // finish.
            resetCsat()
        } else {
            openReasons(
                tripId = tripItems.tripId,
                item = selected,
            )
        }
    }

    fun reasonClicked(reasonId: String) {
        // Only acts while a reason list is shown.
        val tripReason = currentState.csat as? CsatScreenState.Reason ?: return
        val item = tripReason.item
        // Selection is exclusive: picking a reason clears any previously selected one.
        applyState { withReasonSelected(tripReason, item, reasonId) }
    }

    fun timedOut() {
        logSelectCsatDialogStateChange(DialogState.DIALOG_STATE_TIMEOUT)
        navigateToHome()
    }

    fun tripCsatSubmitted() {
        val tripReason = currentState.csat as? CsatScreenState.Reason
        // Takes the first selected reason; if none is selected, nothing is submitted but the
        // screen is still cleared below.
        val selectedReason = tripReason?.item?.reasons?.firstOrNull { it.isSelected }

        if (tripReason != null && selectedReason != null) {
            submitZenleRo(
                tripId = tripReason.tripId,
                itemId = tripReason.item.id,
                reasonId = selectedReason.id,
                extraDescription = if (selectedReason.hasExtraDescription) {
                    // Typed text is sent only for reasons that accept an extra description; for
                    // other reasons it is dropped even if entered.
                    currentState.extraDescriptionText
                } else {
                    null
                },
            )
        }
        // Runs on every path, so the screen reaches Done whether or not a submission happened.
        resetCsat()
    }

    private fun submitZenleRo(
        tripId: String,
        itemId: String,
        reasonId: String?,
        extraDescription: String?,
    ) {
        // The log and the submission run in separate coroutines, so their relative order is not
        // fixed.
        logCsatSelectedItem(tripId, itemId, reasonId, extraDescription)
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            try {
                submitTripCsatUseCase.execute(
                    SubmittedTripCsat(
                        tripId = tripId,
                        itemId = itemId,
                        reasonId = reasonId,
                        extraDescription = extraDescription,
                    )
                )
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation of viewModelScope working instead of letting the
                // generic catch below swallow it.
                throw e
            } catch (e: Exception) {
                // A failed submission is dropped; the screen has already moved to Done.
            }
        }
    }

    sealed class CsatAction {
        data object NavigateToHome : CsatAction()
    }

    data class State(
        val csat: CsatScreenState? = null,
        val extraDescriptionText: String = "",
    )

    companion object {
        const val TIME_OUT_DURATION = 10000
        const val DONE_ANIMATION_DURATION = 1000L

        const val TEXT_CHAR_LIMIT = 200

        private fun State.withLoadedCsat(
            csat: CsatForm,
        ): State {
            val screen = CsatScreenState.Item(
                tripId = csat.tripId,
                title = csat.title,
                items = csat.items.map(CsatFormItem::toCsatItemUiModel).toImmutableList(),
            )
            // Only the screen changes; extraDescriptionText is carried over unchanged.
            return copy(csat = screen)
        }
        private fun State.withCsatCleared(): State =
            copy(csat = CsatScreenState.Done)

        private fun State.withItemSelected(
            tripId: String,
            item: CsatItemUiModel,
        ): State {
            val screen = CsatScreenState.Reason(tripId, item)
            return copy(csat = screen)
        }
        private fun State.withReasonSelected(
            tripReason: CsatScreenState.Reason,
            item: CsatItemUiModel,
            reasonId: String,
        ): State {
            // With reasons a, b, c and reasonId b, only b ends up selected; an id that matches no
            // reason leaves all of them unselected.
            val reasons = item.reasons.map { reason ->
                if (reason.id == reasonId) {
                    reason.copy(isSelected = true)
                } else {
                    reason.copy(isSelected = false)
                }
            }
            // The nested copies replace the Reason state's item with one whose reason list carries
            // the new selection flags, keeping tripId and the typed text.
            return this.copy(
                csat = tripReason.copy(
                    item = item.copy(
                        reasons = reasons.toImmutableList(),
                    )
                )
            )
        }

        private fun State.withExtraDescription(text: String): State =
            copy(extraDescriptionText = text)

    }
}
