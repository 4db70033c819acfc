/*
 * Turns the startup coordinator's status into a bottom-sheet state and one-shot navigation events.
 * Status comes either from a snapshot of startupInitRepository or from a runStartupInitUseCase
 * result, and goes into handle(), which sets or clears the sheet and emits events. The two flags
 * seniorModeOpened and handingOverFromSeniorMode are shared between openSeniorModeIfNeeded and
 * handleActiveRide, and they decide whether the senior URL is checked again and whether a
 * ride-based route is traced.
 */
package availability

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.push.AppOpenEventTracker
import app.service.KeyProvider
import app.splash3.TacRepository
import app.startup.StartupStage
import app.startup.StartupTracer
import app.state3.RideState
import app.state3.SourceProvider
import app.state3.StartupCoordinator
import app.state4.AppUpdateStore
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.UpdateInfo

/**
 * Drives the no-splash startup: runs the startup init, shows the no-connection sheet and
 * emits navigation events (forced update, logout, terms, senior web view).
 *
 *   - `start()` acts on the current startup status: when not started it resolves the source,
 *     runs the startup work, opens senior mode if needed and runs init; on no connection or
 *     failure it runs init again; on terms or security error it hands over.
 *   - `handOverFromSeniorMode()` flips `handingOverFromSeniorMode` and replays the current
 *     status without retrying.
 */
@Suppress("LongParameterList")
class NoSplashStartupViewModel internal constructor(
    private val resolveSuperAppStartupSourceUseCase: SourceProvider,
    private val runStartupWorkUseCase: RunStartupWorkUseCase,
    private val runStartupInitUseCase: RunStartupInitUseCase,
    private val startupInitRepository: StartupCoordinator,
    private val updateRepository: AppUpdateStore,
    private val getSeniorModeWebViewUrlUseCase: KeyProvider,
    private val tacRepository: TacRepository,
    private val appOpenEventLoggerUseCase: AppOpenEventTracker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<NoSplashStartupViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Set once a senior URL is found and never reset here, so no later success traces a ride-based
     * stage.
     */
    private var seniorModeOpened: Boolean = false
    /**
     * Once true, every Succeeded result checks the senior URL again before tracing.
     */
    private var handingOverFromSeniorMode: Boolean = false

    /**
     * Only this class emits; the UI collects the read-only navigation flow.
     */
    private val navigationEvents = MutableSingleEventFlow<NavigationEvent>()
    val navigation = navigationEvents.asSingleEventFlow()

    /**
     * Both collectors start at construction, so forced updates and terms changes are caught even
     * before start() is called.
     */
    init {
        observeForcedUpdate()
        observeTermsAccepted()
    }

    fun start() {
        // This reads the current value once rather than subscribing, so a later status change is
        // not acted on by start itself.
        when (startupInitRepository.observeStatus().value) {
            RideState.NotStarted -> {
                // The startup work is launched without being awaited, so it runs alongside init.
                resolveSuperAppStartupSourceUseCase.execute()
                viewModelScope.launch { runStartupWorkUseCase.execute() }
                openSeniorModeIfNeeded()
                runStartupInit()
            }
            RideState.NoConnection, is RideState.Failed -> runStartupInit()
            is RideState.TermsRequired, RideState.SecurityError -> handOverFromSeniorMode()
            else -> Unit
        }
    }

    fun handOverFromSeniorMode() {
        handingOverFromSeniorMode = true
        // The snapshot is taken before launching, so handle sees the status as it was at call
        // time.
        val snapshot = startupInitRepository.observeStatus().value
        viewModelScope.launch {
            handle(snapshot, allowRetry = false)
        }
    }

    // allowRetry: only a Failed status runs the init once more (after 10 s on a server error).
    suspend fun handle(state: RideState, allowRetry: Boolean) {
        when (state) {
            is RideState.Succeeded -> handleActiveRide(state.activeRide)
            // Setting isRetrying to false lets onRetryClick proceed again.
            RideState.NoConnection -> applyState { copy(sheet = SheetState2.NoConnection(isRetrying = false)) }
            is RideState.TermsRequired -> {
                applyState { copy(sheet = null) }
                navigationEvents.emit(NavigationEvent.Terms(state.text, state.url, state.version))
            }
            RideState.SecurityError -> {
                applyState { copy(sheet = null) }
                navigationEvents.emit(NavigationEvent.Logout)
            }
            is RideState.Failed -> {
                applyState { copy(sheet = null) }
                // For example, a first Failed server error waits 10 s and runs init once more. A
                // second Failed result arrives with allowRetry false and only clears the sheet, so
                // each runStartupInit runs init at most twice.
                if (!allowRetry) return
                if (state.isServerError) delay(10_000L)
                handle(runStartupInitUseCase.execute(), allowRetry = false)
            }
            // These statuses leave the state as it is.
            RideState.Loading, RideState.NotStarted -> Unit
        }
    }

    fun onRetryClick() {
        // Repeated taps are ignored while a retry is in flight; the guard lifts when handle
        // replaces or clears the sheet.
        if ((currentState.sheet as? SheetState2.NoConnection)?.isRetrying == true) return
        applyState { copy(sheet = SheetState2.NoConnection(isRetrying = true)) }
        // The coordinator is asked to retry before a fresh init run is started.
        startupInitRepository.requestRetry()
        runStartupInit()
    }

    private fun observeForcedUpdate() {
        viewModelScope.launch {
            // shouldShowForcedUpdate is checked on each non-null emission, and
            // distinctUntilChanged lets an equal UpdateInfo navigate only once in a row.
            updateRepository.inAppUpdateInfo
                .filterNotNull()
                .filter { updateRepository.shouldShowForcedUpdate() }
                .distinctUntilChanged()
                .collect { update ->
                    StartupTracer.onRouteDecided(StartupStage.ForceUpdate)
                    navigationEvents.emit(NavigationEvent.ForcedUpdate(update))
                }
        }
    }

    private fun observeTermsAccepted() {
        viewModelScope.launch {
            // Every terms status change reruns the full init with retry allowed; the emitted value
            // itself is ignored.
            tacRepository.tacStatusChanges().collect {
                runStartupInit()
            }
        }
    }

    private fun handleActiveRide(activeRide: Ride?) {
        applyState { copy(sheet = null) }
        appOpenEventLoggerUseCase.execute(activeRide != null)
        // On the normal path start() already checked for the senior URL, so only a hand-over
        // rechecks it on success.
        if (handingOverFromSeniorMode) openSeniorModeIfNeeded()
        // If the senior web view opened, its stage is already traced, so no ride stage is traced.
        if (!seniorModeOpened) {
            StartupTracer.onRouteDecided(startupStageFor(activeRide))
        }
    }

    fun openSeniorModeIfNeeded() {
        // A null URL opens nothing and leaves the flag unchanged.
        val url = getSeniorModeWebViewUrlUseCase.execute() ?: return
        seniorModeOpened = true
        StartupTracer.onRouteDecided(StartupStage.SeniorWebView)
        // The stage is traced at once, while the event is emitted later in a coroutine.
        viewModelScope.launch {
            navigationEvents.emit(NavigationEvent.SeniorWebView(url))
        }
    }

    fun runStartupInit() {
        viewModelScope.launch {
            handle(runStartupInitUseCase.execute(), allowRetry = true)
        }
    }

    /**
     * For example, ON_BOARD maps to GallaRo, while a null ride or any unlisted status maps to
     * SuperApp.
     */
    fun startupStageFor(activeRide: Ride?): StartupStage =
        when (activeRide?.status) {
            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD,
            -> StartupStage.GallaRo
            else -> StartupStage.SuperApp
        }

    sealed class NavigationEvent {
        data class ForcedUpdate(val updateInfo: UpdateInfo) : NavigationEvent()
        data object Logout : NavigationEvent()
        data class SeniorWebView(val url: String) : NavigationEvent()
        data class Terms(val text: String, val url: String, val version: Int) : NavigationEvent()
    }

    sealed class SheetState2 {
        data class NoConnection(val isRetrying: Boolean) : SheetState2()
    }

    /**
     * A null sheet means no sheet is shown.
     */
    data class State(
        val sheet: SheetState2? = null
    )
}
