package app.smartcommute.preview

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.WritableSingleEventFlow
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.ride.state2.RidePreviewConfigHolder
import app.smartcommute.SmartCommutePreview
import app.smartcommuteui.SmartCommuteUiModel
import app.smartcommuteui.toSmartCommuteUiModel
import app.architecture.StatefulFlowViewModel
import app.visibility.AppStateRepository
import app.visibility.AppStateRepository.VisibilityState
import app.visibility.AppStateRepository.VisibilityState.FOREGROUND
import analytics4.AnalyticsEventLogger
import designsystem.button.ButtonState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import smartcommute.GetRidePreviewUseCase
import smartcommute.RequestRideUseCase
import smartcommute.SnoozeRideUseCase
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.domain.entity.Gateway

internal class SmartCommuteViewModel(
    private val commuteToken: String,
    private val getSmartCommutePreviewUseCase: GetRidePreviewUseCase,
    private val snoozeSmartCommuteUseCase: SnoozeRideUseCase,
    private val requestRideUseCase: RequestRideUseCase,
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
    private val logUserEventUseCase: AnalyticsEventLogger,
    private val appStateRepository: AppStateRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SmartCommuteViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(
        val preview: Resource<SmartCommutePreview> = Idle,
        val snooze: Resource<Unit> = Idle,
        val requestRide: Resource<Unit> = Idle,

        val serviceConfig: RidePreviewServiceConfig? = null,
        val currency: String? = null,
        val navFinding: WritableSingleEventFlow<Unit> = MutableSingleEventFlow(),
        val navRidePreview: WritableSingleEventFlow<RidePreviewRequestData> = MutableSingleEventFlow(),
    ) {
        /**
         * Null until the preview has data; recomputed on every state copy.
         */
        val previewUiModel: SmartCommuteUiModel? = preview.data?.let {
            it.toSmartCommuteUiModel(serviceConfig, currency)
        }
        /**
         * Shows loading while the snooze request is in flight.
         */
        val snoozeButtonState = if (snooze is Loading) ButtonState.Loading else ButtonState.Enabled
        val requestRideButtonState = if (requestRide is Loading) ButtonState.Loading else ButtonState.Enabled
    }

    var tickerJob: Job? = null

    init {
        getSmartCommutePreview()
        observeTtlAndAutoRefresh()
        logUserEventUseCase.execute("smart_commute_open_preview_page")
    }

    private fun onPreviewResult(result: Resource<SmartCommutePreview>) {
        // The preview is stored first and the config in a second update, so the state briefly
        // holds loaded data with a null config and currency.
        applyState { copy(preview = result) }
        result.onLoad {
            applyPreviewConfig(it)
        }
    }

    private fun applyPreviewConfig(preview: SmartCommutePreview) {
        val config = ridePreviewConfigDataStore.getConfig()
        // Null when no config is stored or it has no entry for this service key.
        val serviceConfig = config?.serviceCategories?.get(preview.service.key.value)
        applyState {
            copy(
                serviceConfig = serviceConfig,
                currency = config?.currency
            )
        }
    }

    private fun onSnoozeResult(result: Resource<Unit>) {
        applyState { copy(snooze = result) }
    }

    private fun onRequestRideResult(result: Resource<Unit>) {
        applyState { copy(requestRide = result) }
        // Navigation to finding happens only after the request succeeds.
        result.onLoad {
            emitNavFinding()
        }
    }

    private fun emitNavFinding() {
        currentState.navFinding.tryEmit(Unit)
    }

    private fun ticker(periodMillis: Long) = flow {
        while (true) {
            delay(periodMillis)
            emit(Unit)
        }
    }

    private fun getSmartCommutePreview() {
        logUserEventUseCase.execute("smart_commute_get_preview")
        executeLoadable(
            currentState.preview,
            { getSmartCommutePreviewUseCase.execute(commuteToken) },
            { onPreviewResult(it) }
        )
    }

    fun onAcceptClick() {
        logUserEventUseCase.execute("smart_commute_request_ride_click")
        requestRide()
    }

    fun onCloseClick() {
        logUserEventUseCase.execute("smart_commute_dismiss_click")
        // Does nothing until a preview has loaded.
        val data = currentState.preview.data ?: return
        val requestData = RidePreviewRequestData(
            data.origin.location,
            data.destinations.map { it.location },
            data.service.key,
            0,
            false,
            null,
            null,
            Gateway.CAB
        )
        currentState.navRidePreview.tryEmit(requestData)
    }

    fun onSnoozeClick(snoozeMinutes: Int) {
        logUserEventUseCase.execute("smart_commute_snooze_click")
        executeLoadable(
            currentState.snooze,
            { snoozeSmartCommuteUseCase.execute(commuteToken, snoozeMinutes) },
            { onSnoozeResult(it) }
        )
    }

    fun isMovingToForeground(
        previousVisibilityState: VisibilityState?,
        currentVisibilityState: VisibilityState?
    ): Boolean {
        // A null previous state means no earlier observation, so it never counts as a transition.
        return previousVisibilityState != null && previousVisibilityState != FOREGROUND && currentVisibilityState == FOREGROUND
    }

    // Reloads the preview every ttl while the app is in the foreground, and right away when it comes back to it.
    private fun observeTtlAndAutoRefresh() {
        tickerJob?.cancel()
        tickerJob = viewModelScope.launch {
            // Starts null so the first visibility state is never treated as a return to the
            // foreground; init has already loaded the preview.
            var previousVisibilityState: VisibilityState? = null
            // The ttl arrives in seconds and becomes milliseconds, e.g. 30 gives 30000. Only a
            // changed ttl restarts the timer, so reloads that return the same ttl keep the running
            // ticker.
            state
                .mapNotNull { it.preview.data?.ttl?.let { it * 1000L } }
                .distinctUntilChanged()
                .transformLatest { ttl ->
                    appStateRepository
                        .state
                        .transformLatest { currentVisibilityState ->
                            val moveToForeGround = isMovingToForeground(
                                previousVisibilityState = previousVisibilityState,
                                currentVisibilityState = currentVisibilityState
                            )
                            // Recorded before emitAll, because emitAll suspends until this block
                            // is cancelled by the next visibility state.
                            previousVisibilityState = currentVisibilityState

                            emitAll(
                                if (currentVisibilityState == FOREGROUND) {
                                    // The ticker waits a full period before its first tick, so the
                                    // immediate emit is the only thing that reloads right away on
                                    // return to the foreground.
                                    ticker(ttl).onStart {
                                        if (moveToForeGround) {
                                            emit(Unit)
                                        }
                                    }
                                } else {
                                    // No ticks while in the background, so the preview is not
                                    // reloaded there.
                                    emptyFlow()
                                }
                            )
                        }.let {
                            emitAll(it)
                        }
                }.let { ticks ->
                    viewModelScope.launch(ioDispatcher()) {
                        ticks
                            .catch { it.printStackTrace() }
                            .collect {
                                getSmartCommutePreview()
                            }
                    }
                }
        }
    }

    fun requestRide() {
        // Ignored until a preview has loaded; the ride is requested with the preview's own token,
        // not commuteToken.
        val preview = currentState.preview.data ?: return
        executeLoadable(
            currentState.requestRide,
            { requestRideUseCase.execute(preview.commutePreviewToken) },
            { onRequestRideResult(it) }
        )
    }
}
