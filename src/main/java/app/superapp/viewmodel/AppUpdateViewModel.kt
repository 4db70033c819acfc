/*
 * Keeps the update prompt's state in step with the update store and reports the optional-update
 * overlay to the startup tracer and analytics. State starts from the store's current update info
 * and is then replaced on every emission. Construction also starts the marketplace auto-update
 * reminder. The UI is expected to call onOptionalUpdateShown when the overlay appears and then
 * confirm or dismiss it.
 */
package app.superapp.viewmodel

import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.state4.AppUpdateStore
import app.dispatch.CoroutineDispatcherProvider
import app.inappupdate.BazaarAutoUpdateReminderUseCase
import app.startup.DialogAction
import app.startup.StartupTracer
import app.startup.UpdatePromptType
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.UpdateInfo

class AppUpdateViewModel(
    private val updateRepository: AppUpdateStore,
    private val bazaarAutoUpdater: BazaarAutoUpdateReminderUseCase,
    private val analytics: CrashReporter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<AppUpdateViewModel.State>(
    State(
        inAppUpdateInfo = updateRepository.inAppUpdateInfo.value
    ),
    coroutineDispatcherProvider
) {

    init {
        // Collecting for the ViewModel's lifetime means later store changes replace
        // inAppUpdateInfo, so the value read in onOptionalUpdateShown is the latest one seen.
        launch {
            updateRepository.inAppUpdateInfo.collect { inAppUpdate ->
                applyState { copy(inAppUpdateInfo = inAppUpdate) }
            }
        }
        startAutoUpdate()
    }

    fun startAutoUpdate() {
        // runCatching absorbs any exception from the reminder, so a failure there cannot escape
        // init and abort construction.
        runCatching {
            bazaarAutoUpdater.execute()
        }
    }

    /**
     * The optional update overlay is reported as closed only once, whichever way it is closed.
     */
    private var overlayClosed = false

    /**
     * If confirm follows dismiss, only the dismiss is traced, but onOptionalUpdateConfirmed still
     * sends its analytics event each time.
     */
    private fun closeOptionalUpdate(action: DialogAction) {
        if (overlayClosed) return
        overlayClosed = true
        StartupTracer.onOverlayClosed(UpdatePromptType.OptionalUpdate, action)
    }

    fun onOptionalUpdateConfirmed() {
        closeOptionalUpdate(DialogAction.Confirm)
        analytics.trackEvent(AnalyticsEvent.OptionalUpdateConfirmEvent)
    }

    fun onOptionalUpdateDismissed() = closeOptionalUpdate(DialogAction.Dismiss)

    fun onOptionalUpdateShown() {
        StartupTracer.onOverlayShown(UpdatePromptType.OptionalUpdate)
        analytics.trackEvent(AnalyticsEvent.OptionalUpdateViewEvent)
        // Once set, shouldShowOptionalUpdate returns false for the rest of this ViewModel's life,
        // whatever the store says.
        applyState { copy(isOptionalUpdateDialogShown = true) }
        // The store is told about the shown update only when info is present; with null info
        // nothing is recorded.
        currentState.inAppUpdateInfo?.let { updateRepository.onUpdateShown(it) }
    }

    fun shouldShowOptionalUpdate(): Boolean =
        updateRepository.shouldShowOptionalUpdate() &&
            !currentState.isOptionalUpdateDialogShown

    data class State(
        val inAppUpdateInfo: UpdateInfo?,
        val isOptionalUpdateDialogShown: Boolean = false
    )
}
