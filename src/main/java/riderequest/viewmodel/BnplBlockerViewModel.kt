/*
 * Drives a full-page BNPL blocker reminder screen. On creation it starts collecting the reminder
 * stream into state and then requests a refresh. State holds the current reminder and two
 * single-event flows that carry URLs to open and toast messages to the screen. Clicked actions
 * either emit their own URL directly or are submitted in the background, and the result's redirect
 * URL and message are forwarded through those flows.
 */
package riderequest.viewmodel

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.WritableSingleEventFlow
import app.home.usecase.BnplReminderUseCase
import app.ride7.ReminderActionSubmitter
import app.service.RefreshBNPLReminderUseCase
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.ReminderAction

class BnplBlockerViewModel(
    private val getBNPLBlockerReminder: BnplReminderUseCase,
    private val refreshBNPLReminderUseCase: RefreshBNPLReminderUseCase,
    private val submitFullPageReminderAction: ReminderActionSubmitter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<BnplBlockerViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Both calls only launch coroutines and return at once; the collector is launched before the
     * refresh.
     */
    init {
        observeBnplBlockerReminder()
        refreshBnplReminder()
    }

    fun actionClicked(action: ReminderAction) {
        // The type is uppercased before matching, so "redirect" or "Api" also match; any other
        // type is ignored.
        when (action.type.uppercase()) {
            "REDIRECT" -> {
                // A redirect action without a URL does nothing.
                action.url?.let { currentState.navigateToUrl.tryEmit(it) }
            }

            "API" -> {
                // Submission runs on the IO dispatcher. A failure is caught and only printed, so
                // the screen gets no event on error.
                viewModelScope.launch(ioDispatcher()) {
                    runCatching { submitFullPageReminderAction.execute(action) }
                        .onSuccess { result ->
                            result.redirectUrl?.let { currentState.navigateToUrl.tryEmit(it) }
                            // A single result can emit both a redirect URL and a message, each
                            // only when it is non-null.
                            result.message?.let { currentState.toast.tryEmit(it) }
                        }
                        .onFailure { it.printStackTrace() }
                }
            }
        }
    }

    fun observeBnplBlockerReminder() {
        launch {
            getBNPLBlockerReminder.execute().collect {
                // Each emission replaces the reminder, so a null from the stream clears it.
                applyState { copy(bnplReminder = it) }
            }
        }
    }

    fun refreshBnplReminder() {
        launch {
            refreshBNPLReminderUseCase.execute()
        }
    }

    /**
     * Only clears local state; the next emission collected in observeBnplBlockerReminder
     * overwrites this null.
     */
    fun remindBNPLSeen() {
        applyState {
            copy(bnplReminder = null)
        }
    }

    /**
     * The event flows are defaults in state, so copy() carries the same flow instances across
     * every state update.
     */
    data class State constructor(
        val bnplReminder: FullReminder? = null,
        val navigateToUrl: WritableSingleEventFlow<String> = MutableSingleEventFlow(),
        val toast: WritableSingleEventFlow<String> = MutableSingleEventFlow()
    )
}
