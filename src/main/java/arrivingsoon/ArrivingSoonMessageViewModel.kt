/*
 * Turns a stream of in-app notifications into a popup state that is either hidden or showing one
 * message. At construction, unless the config turns the popup off, it collects notifications from
 * the use case. Each notification replaces the state, and one with a show duration starts a timer
 * that reports the message consumed after that many seconds. At most one timer is pending, held in
 * dismissJob.
 */
package arrivingsoon

import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import taxi.tap30.passenger.domain.model.InAppNotification
import app.ride8.GetArrivingSoonMessagesUseCase
import app.ride8.InAppNotificationConsumer
import app.architecture.StatefulFlowViewModel

class ArrivingSoonMessageViewModel(
    private val getArrivingSoonMessages: GetArrivingSoonMessagesUseCase,
    private val consumeArrivingSoonMessageUseCase: InAppNotificationConsumer,
    appConfigDataStore: AppConfigRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<ArrivingSoonMessageViewModel.ArrivingSoonState>(
    ArrivingSoonMessageViewModel.ArrivingSoonState.HiddenState,
    coroutineDispatcherProvider
) {
    /**
     * Timer for the current message, kept so that a newer notification can cancel it first.
     */
    private var dismissJob: Job? = null

    init {
        // Messages are observed unless the popup is explicitly disabled in the app config
        val dranoNixPopup = appConfigDataStore.currentAppConfig
        // A missing config, a missing popup entry or a null enable flag all count as enabled.
        if ((dranoNixPopup?.dranoNixPopup?.enable) != false) {
            observeArrivingSoonMessages()
        }
    }

    private fun observeArrivingSoonMessages() {
        launch {
            getArrivingSoonMessages.execute().collectSafely { notification ->
                handleNotification(notification)
            }
        }
    }

    private fun handleNotification(notification: InAppNotification?) {
        // A null notification starts no timer and only sets the state to hidden.
        notification?.let(this::scheduleArrivingSoonMessageDismiss)
        updateState(notification?.toViewData())
    }

    private fun scheduleArrivingSoonMessageDismiss(notification: InAppNotification) {
        // Cancels the previous timer so an older message cannot dismiss the newer one.
        dismissJob?.cancel()
        val showDuration = notification.showDuration
        if (showDuration != null) {
            val duration = showDuration.toLong()
            // The new Job is passed to launch and stored, so a later cancel() reaches this delayed
            // coroutine.
            dismissJob = Job().also {
                launch(it) {
                    // showDuration is given in seconds
                    delay(duration * 1000)
                    // Skips consuming if the coroutine was cancelled during the delay.
                    if (isActive) {
                        messageConsumed()
                        dismissJob?.cancel()
                    }
                }
            }
        }
    }

    private fun updateState(viewData: ArrivingSoonMessageViewData?) {
        // A null viewData becomes HiddenState.
        state.value = viewData?.let(ArrivingSoonState::Show)
            ?: ArrivingSoonState.HiddenState
    }

    /**
     * Also public, so the UI can report the message consumed before the timer runs out.
     */
    fun messageConsumed() {
        consumeArrivingSoonMessageUseCase.execute()
    }

    sealed class ArrivingSoonState {
        object HiddenState : ArrivingSoonState()
        data class Show(val message: ArrivingSoonMessageViewData) : ArrivingSoonState()
    }
}
